/*
 * Announces stopwatch intervals. start stops any previous run, records the elapsed time to resume
 * from and the wall-clock start, and schedules TickTask every 500 ms from the next whole elapsed
 * second. Each tick computes elapsed time on the timer thread and posts to the main thread. When
 * notifications are enabled and the elapsed time sits just past a multiple of the notify interval,
 * the main thread speaks the formatted time, plays the timer sound and vibrates, each according to
 * its own setting.
 */
package app.klaxon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.evtavo.speakingtimer.RingtonePlayer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.util.Logger;
import app.util.StopwatchAlerts;

import app.timer.AccessibilityText;
import app.timer.AppSettings;

public abstract class StopWatchKlaxon {
    private static final long[] vibratePattern = new long[] { 200L, 50L };

    private static boolean running = false;
    private static RingtonePlayer speaker;
    /**
     * Elapsed time at start; ticks add the wall-clock time since start to it.
     */
    private static long startTime = 0;
    private static long elapsedTime = 0;
    private static long lastTickMillis = 0;

    private static Context context;

    /**
     * Lets the nested task reach the private lazy speaker.
     */
    static RingtonePlayer getSpeaker(final Context context) {
        return obtainSpeaker(context);
    }

    static long getStartTime() {
        return startTime;
    }

    static Context getContext() {
        return context;
    }

    static long getElapsedTime() {
        return elapsedTime;
    }

    static long getLastTickMillis() {
        return lastTickMillis;
    }

    static void setElapsedTime(long elapsedTime) {
        StopWatchKlaxon.elapsedTime = elapsedTime;
    }

    /**
     * Unlike IntervalKlaxon.obtainSpeaker, creation is not wrapped in a try, so a constructor
     * exception reaches the caller.
     */
    private static synchronized RingtonePlayer obtainSpeaker(final Context context) {
        if (speaker == null) {
            speaker = new RingtonePlayer(context.getApplicationContext());
        }
        return speaker;
    }

    static Vibrator vibrator;

    static ScheduledExecutorService executor;
    static ScheduledFuture scheduledTask;
    private static Vibrator obtainVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    static Timer timer;

    public static void start(final Context context, final long startTimeMillis) {
        StopWatchKlaxon.context = context;

        stop(context);

        if (AppSettings.getInstance().isStopwatchNotificationVib()) {
            vibrator = obtainVibrator(context);
        }

        if (AppSettings.getInstance().isStopwatchNotificationSpeak()) {
            StopwatchAlerts.initTts();
        }

        startTime = startTimeMillis;
        elapsedTime = startTimeMillis;

        // First tick lands on the next full second of elapsed time.
        long delay = 1000L - (startTimeMillis % 1000);
        // From the delay above: elapsed 2300 gives 700, so the first tick lands at 3000; an exact
        // 3000 gives 1000, a full second rather than 0.
        lastTickMillis = System.currentTimeMillis();
        Logger.logError("StopWatchIntervalKlaxon.start(): " + startTimeMillis + ", delay: " + delay);

        // Set up a Timer Task that checks for interval notifications.
        TimerTask task = new TickTask();
        timer = new Timer(false);

        // Every 500 milliseconds call the TickTask().
        timer.scheduleAtFixedRate(task, delay, 500);

        // Set after scheduling with no catch, so an exception from scheduleAtFixedRate propagates
        // and leaves running false.
        running = true;
    }

    public static void stop(final Context context) {
        // Does nothing unless a start has run since the last stop.
        if (running) {
            Logger.logError("StopWatchIntervalKlaxon.stop()");
            running = false;
            obtainSpeaker(StopWatchKlaxon.context).stop();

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


    static class TickTask extends TimerTask {

        @Override
        public void run() {


            // Example: resumed at 2300 ms, a tick 1700 ms after start sets the elapsed time to
            // 4000.
            setElapsedTime( (getStartTime() + System.currentTimeMillis()) - getLastTickMillis());

            Logger.logInfo("ScheduledJob: " +getElapsedTime());

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    if (AppSettings.getInstance().isStopwatchNotificationUse())    {
                        long interval = AppSettings.getInstance().getStopwatchNotifyInterval();

                        // Only a tick 0 to 99 ms past a multiple fires: with a 5000 ms interval,
                        // 10040 fires and 10300 does not. The interval must be nonzero, or the
                        // modulo throws ArithmeticException.
                        if ( (getElapsedTime() % interval) < 100)    {

                            String text = AccessibilityText.formatTime(getContext(), getElapsedTime(), true, true, false);

                            Logger.logError("StopWatchIntervalKlaxon passedTimeLong: "+ getElapsedTime());

                            if (AppSettings.getInstance().isStopwatchNotificationSpeak()) {
                                    StopwatchAlerts.speakStopwatch(text);
                            }

                            if (AppSettings.getInstance().isStopwatchNotificationSound()) {

                                // Stops first so each notification restarts the timer sound.
                                getSpeaker(getContext()).stop();
                                getSpeaker(getContext())
                                        .play(
                                                AppSettings.getInstance().getTimerSoundUri(),
                                                0,
                                                false
                                        );
                            }

                            if (AppSettings.getInstance().isStopwatchNotificationVib())    {
                                // Passes null rather than the vibrator field fetched in start.
                                StopwatchAlerts.vibrateNow(getContext(), null);
                            }

                        }
                    }

                }
            });

        }
    }

}
