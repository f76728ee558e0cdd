/*
 * Sounds interval alerts while a countdown timer runs, and expires the timer once no time is left.
 * start resets state through stop2, records the remaining time and the wall-clock start, and
 * schedules IntervalTickTask on a java.util.Timer every 500 ms. Each tick recomputes the remaining
 * time on the timer thread, then posts to the main thread. There the timer is expired, the
 * countdown phase near the speaking threshold runs, or the regular interval speech, vibration and
 * sound fire. All state is static, so only one countdown is tracked at a time.
 */
package app.klaxon;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;

import com.evtavo.speakingtimer.RingtonePlayer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.util.AppHelper;
import app.util.Logger;
import app.util.TimerAlerts;

import app.timer.AccessibilityText;
import app.timer.AppSettings;

/**
 * Plays tones, speech and vibration at the configured intervals while a timer counts down,
 * and expires the timer when no time is left.
 */
public abstract class IntervalKlaxon {
    private static final String logTag = '['+ IntervalKlaxon.class.getSimpleName()+']';

    private static final long[] vibratePattern = new long[] { 200L, 50L };

    /**
     * True only between a start whose scheduling succeeded and the next stop2, so stop2 tears down
     * only a run that actually started.
     */
    private static boolean running = false;
    private static RingtonePlayer speaker;

    /**
     * Remaining time at start plus 10 ms; each tick subtracts the wall-clock time elapsed since
     * start from it.
     */
    private static long totalMillis = 0;
    private static long remainingMillis = 0;
    /**
     * Wall-clock time at start; only start assigns it, so ticks measure from the start, not from
     * the previous tick.
     */
    private static long lastTickMillis = 0;

    private static Context context;

    private IntervalKlaxon() {
        // suppress implicit constructor
    }

    static String getLogTag() {
        return logTag;
    }

    static long getTotalMillis() {
        return totalMillis;
    }

    static Context getContext() {
        return context;
    }

    static long getRemainingMillis() {
        return remainingMillis;
    }

    static long getLastTickMillis() {
        return lastTickMillis;
    }

    static void setRemainingMillis(long remainingMillis) {
        IntervalKlaxon.remainingMillis = remainingMillis;
    }

    /**
     * Lazily builds one shared RingtonePlayer on the application context; synchronized so
     * concurrent callers share one instance. If construction throws, the trace is printed and null
     * is returned while no player exists.
     */
    public static synchronized RingtonePlayer obtainSpeaker(final Context context) {
        try{
            if (speaker == null) {
                speaker = new RingtonePlayer(context.getApplicationContext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return speaker;
    }

    static Vibrator vibrator;

    private static Vibrator obtainVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    static ScheduledExecutorService executor;
    static ToneGenerator toneGenerator;
    static ScheduledFuture scheduledTask;

    static Timer timer;

    /**
     * Starts the interval ticks for a timer.
     *
     * @param context of the app.
     * @param remainingTimeMillis remaining on the timer to start the ticking.
     */
    public static void start(final Context context, final long remainingTimeMillis) {
        IntervalKlaxon.context = context;

        // Cancels any earlier Timer before the shared fields are overwritten; without it two task
        // streams would tick against the same state.
        stop2(context);

        if (AppSettings.getInstance().isIntervalVibration()) {
            vibrator = obtainVibrator(context);
        }

        if (AppSettings.getInstance().isIntervalSpeakEnabled()) {
            TimerAlerts.initTtsAndSpeak("");
        }

        // Example: start(context, 60000) gives totalMillis 60010 and remainingMillis 60000; a tick
        // 2500 ms later computes 57510.
        totalMillis = remainingTimeMillis + 10;
        remainingMillis = remainingTimeMillis;

        // Only a sub-second remainder under 20 ms becomes the first delay: 60015 gives 15, while
        // 60500 gives 500, which is reset to 0. A negative remaining time such as -5 keeps -5, and
        // scheduleAtFixedRate then throws IllegalArgumentException, which the catch below logs.
        long delay = remainingTimeMillis % 1000L;
        if(delay >= 20){
            delay = 0;
        }
        lastTickMillis = System.currentTimeMillis();
        Logger.logTagged(logTag,"IntervalKlaxon.start(): " + remainingTimeMillis + ", delay: " + delay);

        // Set up a Timer Task that checks the remaining time.
        TimerTask task = new IntervalTickTask();
        timer = new Timer(false);

        // Every 500 milliseconds call the IntervalTickTask().
        try {
            timer.scheduleAtFixedRate(task, delay, 500L);

            // Set only after scheduling succeeds; on an exception the failure is logged and
            // running stays false.
            running = true;
        }catch (Exception e) {
            AppHelper.logErrorDebug(IntervalKlaxon.context, "Interval Start", e.getMessage());
        }

    }

    /**
     * Stops the ticking
     *
     * @param context of the activity
     */
    public static void stop2(final Context context) {
        if (running) {
            Logger.logTagged(logTag,"stop()");
            running = false;
            obtainSpeaker(IntervalKlaxon.context).stop();

            Vibrator systemVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            systemVibrator.cancel();

            if (scheduledTask != null) {
                scheduledTask.cancel(true);
                scheduledTask = null;
                executor = null;
            }

            // Stop the timer task
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

        }
    }

    static class IntervalTickTask extends TimerTask {

        @Override
        public void run() {
            // Example: started with 10000 (total 10010), a tick 2500 ms later sets remainingMillis
            // to 7510.
            setRemainingMillis(getTotalMillis() - (System.currentTimeMillis() - getLastTickMillis()));

            // Read once per tick on the timer thread, so the posted runnable acts on the mute
            // state at tick time.
            boolean isMuted = AppSettings.getInstance().isMuted();

            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Zero or below expires the timer from getTimer(1), stops ticking and skips
                    // every alert for this tick.
                    if(getRemainingMillis() <=0){
                        Logger.logTaggedError(getLogTag(), "IntervalKlaxon ScheduledJob expire: "+getRemainingMillis());
                        AppSettings.getInstance().expireTimer(null, AppSettings.getInstance().getTimer(1));
                        stop2(getContext());
                        return;
                    }

                    if(AppSettings.getInstance().isIntervalUsed()){
                        // Countdown phase: tick at the countdown interval.
                        if (getRemainingMillis() <= (AppSettings.getInstance().getSpeakingThreshold()+10)) {

                            // Ticks are 500 ms apart, so the window of 0 to 499 ms past a multiple
                            // of the interval catches about one tick per interval: with 1000 ms,
                            // 4300 fires and 3800 does not.
                            if (getRemainingMillis() % AppSettings.getInstance().getIntervalMillis() < 500) {

                                // Truncates, so 4300 ms is spoken as 4; a value under 1000 gives
                                // 0, which the check below leaves unspoken.
                                int remainingSeconds = (int)(getRemainingMillis() / 1000L);
                                if(!isMuted&&AppSettings.getInstance().hasTimers()){
                                    if(remainingSeconds != 0)
                                        TimerAlerts.speakTimerInterval(remainingSeconds+" "+AppSettings.getInstance().getCountdownSpeakText());
                                }

                                if(AppSettings.getInstance().isRepeating()){
                                    TimerAlerts.vibrateNow(getContext(), vibrator);
                                }

                                if(!isMuted&&AppSettings.getInstance().isCountdownSoundEnabled()){
                                    if(toneGenerator == null) {
                                        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                                    }
                                    toneGenerator.startTone(88, 200 /*duration in ms*/);
                                }
                            }

                            return;

                        } else if (getRemainingMillis() <= (AppSettings.getInstance().getSpeakingThreshold()+1500)) {
                            // Just before the countdown phase: announce it once.
                            if(getRemainingMillis() > (AppSettings.getInstance().getSpeakingThreshold()+1000)) {
                                // Reached only when threshold+10 < remaining ≤ threshold+1500, and
                                // the test above narrows it to the upper 500 ms: threshold 10000
                                // gives 11000 < remaining ≤ 11500, about one tick wide.
                                Logger.logInfo("Countdown start: " + AppSettings.getInstance().getSpeakingThreshold()+", interval: "+AppSettings.getInstance().getIntervalMillis());
                                if(!isMuted){
                                    if(AppSettings.getInstance().hasTimers()){
                                        TimerAlerts.initTtsAndSpeak("Countdown");
                                    }
                                }

                            }
                            return;
                        }else if(AppSettings.getInstance().isSpeakEvents()&& (getRemainingMillis()+1900) > getTotalMillis()){
                            // With speak events on, the first 1900 ms after start stay silent:
                            // total 60010 and remaining 58200 give 60100 > 60010, while 58000
                            // gives 59900 and continues.
                            Logger.logTaggedError(getLogTag(), "IntervalKlaxon ScheduledJob no sound: "+getRemainingMillis());
                            return;
                        }
                    }

                    // Must be nonzero whenever isIntervalUseEnabled is true, because the modulo
                    // below would otherwise throw ArithmeticException on the main thread.
                    long speakingIntervalMillis = AppSettings.getInstance().getSpeakingIntervalMillis();

                    // Same 500 ms window as the countdown check: with a 30000 ms interval,
                    // remaining 90200 fires and 90600 does not.
                    if (AppSettings.getInstance().isIntervalUseEnabled() && getRemainingMillis() % speakingIntervalMillis < 500) {
                        if(AppSettings.getInstance().isIntervalVibration()){
                            TimerAlerts.vibrateNow(getContext(), vibrator);
                        }

                        if(!isMuted){
                            if(AppSettings.getInstance().isIntervalSpeakEnabled()){
                                String speakText = AccessibilityText.formatTime(getContext(), getRemainingMillis(), true, true, false);

                                Logger.logTagged(getLogTag(), "Playing text for timer interval: "+speakText);
                                // An empty formatted time returns from the whole runnable, so the
                                // interval sound below is skipped as well.
                                if(TextUtils.isEmpty(speakText)){
                                    return;
                                }
                                TimerAlerts.speakTimerInterval(speakText);
                            }
                        }

                        int soundIndex = AppSettings.getInstance().getIntervalSoundIndex();

                        if(!isMuted&&AppSettings.getInstance().isIntervalSoundEnabled()){

                            // 9999 plays the timer sound uri instead of a tone.
                            if(soundIndex == 9999){

                                obtainSpeaker(getContext()).stop();

                                obtainSpeaker(getContext()).play(AppSettings.getInstance().getTimerSoundUri(), 0, false);

                            }else{
                                if(toneGenerator == null) {
                                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                                }

                                if (soundIndex == 0) {
                                    toneGenerator.startTone(93, 200/*duration in ms*/ );
                                }else if (soundIndex == 3) {

                                    toneGenerator.startTone(92, 200 /*duration in ms*/);
                                }else if (soundIndex == 4) {
                                    toneGenerator.startTone(87, 200 /*duration in ms*/);
                                }else{
                                    toneGenerator.startTone(44, 200 /*duration in ms*/);
                                }
                            }

                        }
                    }

                }
            });


        }
    }
}
