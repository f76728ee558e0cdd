/*
 * Holds the app's timer and stopwatch settings and routes timer, stopwatch and sound actions to
 * helper objects that are built once per application context. initialize must run before the other
 * instance methods: it builds ClockSource, AppState, RingtoneStore, TimerSettings,
 * ListenerRegistry, StopwatchStore and TimerRepository, and the last three share one AppState.
 * Most getters and setters read or write a single preference key through AppHelper. Timer actions
 * pass whatever start, pause, plusOne, adjust or setLabel return into TimerRepository.updateTimer.
 * They then either hand the timer to a running Service or send TimerService an intent, and record
 * the event in history on a background task. Most methods first check that they run on the main
 * thread, while sound playback checks for a worker thread.
 */
package app.timer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.history.HistoryAdapter;
import app.history.HistoryItem;
import app.renledex.RenleDex;
import app.util.AppHelper;
import app.util.IntentFactory;
import app.util.Logger;
import app.util.TimeFormatter;
import app.util.TimerAlerts;

import com.evtavo.speakingtimer.DeskClockApplication;
import com.evtavo.speakingtimer.Predicate;
import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.stopwatch.StopwatchService;
import com.evtavo.speakingtimer.timer.TimerService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import static app.util.AppHelper.getBoolean2;
import static app.util.AppHelper.getInt2;
import static app.util.AppHelper.getLong2;
import static app.util.AppHelper.getString2;
import static com.evtavo.speakingtimer.ThreadGuard.enforceMainThread;
import static com.evtavo.speakingtimer.ThreadGuard.enforceWorkerThread;

/**
 * Singleton for application specific settings.
 */
public final class AppSettings {

    /**
     * Built eagerly when the class loads. Every field below stays null until initialize runs, so
     * an instance method that uses one of them before then throws NullPointerException.
     */
    private static final AppSettings INSTANCE = new AppSettings();

    /**
     * Set only from getApplicationContext, so the singleton keeps the application context and not
     * the caller's.
     */
    private Context context;
    private TimerRepository repository;
    private TimerSettings settings;
    private StopwatchStore stopwatch;
    private ListenerRegistry listeners;
    private RingtoneStore ringtones;
    private ClockSource clock;
    /**
     * The same AppState instance goes to the listener registry, the stopwatch store and the
     * repository; setForeground changes it and then tells each of them to refresh.
     */
    private AppState appState;

    private AppSettings() {
    }

    /**
     * Appends one entry to the stored history list off the main thread. The caller passes an event
     * name and the timer. The time stamp is taken in onPreExecute on the calling thread, so it
     * marks when execute was called, not when the write happens.
     */
    static class HistoryWriteTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> contextRef;
        private CountdownTimer timer;
        private String event;
        private String timestamp;

        private HistoryWriteTask(Context context, String event, CountdownTimer timer) {
            contextRef = new WeakReference<>(context);
            this.timer = timer;
            this.event = event;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The MM/dd HH:mm:ss pattern gives month, day and 24-hour time, without a year.
            timestamp = TimeFormatter.formatDate(System.currentTimeMillis(), "MM/dd HH:mm:ss");
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Context context = DeskClockApplication.getAppContext();

            if (context != null && timer != null) {
                // Reads the whole list saved under history_key, appends one entry and saves the
                // whole list back. Nothing is written when the application context or the timer is
                // null.
                ArrayList<HistoryItem> history = HistoryAdapter.loadItems(context, "history_key");
                // The remaining time is stored as whole seconds by integer division, so 65432 ms
                // becomes "65". A null label is stored as an empty string, and the last field is
                // always empty.
                HistoryItem entry = new HistoryItem(event, ""+(timer.getRemainingTime()/1000L), timestamp,
                        (timer.getLabel() == null ? "" : timer.getLabel()), "");
                history.add(entry);
                HistoryAdapter.saveItems(context, "history_key", history);
            }
            return null;
        }
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds every helper when the given Context is not the stored one. The comparison is
     * against the stored application context, so a call with an Activity context also rebuilds
     * them and replaces the earlier ones. Construction order matters: clock goes into
     * TimerSettings, appState into the last three, and settings and ringtones into
     * TimerRepository, so each is built before it is passed on.
     */
    public void initialize(Context context, SharedPreferences prefs) {
        if (this.context != context) {
            context = context.getApplicationContext();
            this.context = context;
            this.clock = new ClockSource(context);
            this.appState = new AppState();
            this.ringtones = new RingtoneStore(context, prefs);
            this.settings = new TimerSettings(context, prefs, clock);

            this.listeners = new ListenerRegistry(context, appState);
            this.stopwatch = new StopwatchStore(context, prefs, appState);
            this.repository = new TimerRepository(context, prefs, settings, ringtones, appState);
        }
    }

    public List<CountdownTimer> getTimers() {
        enforceMainThread();
        return repository.getTimers();
    }

    /**
     * Sound calls must come from a worker thread, unlike most calls here, which require the main
     * thread.
     */
    public void startSound() {
        enforceWorkerThread();
        ringtones.startSound();
    }

    public void stopSound() {
        enforceWorkerThread();
        ringtones.stopSound();
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Number pickers before Lollipop take typed input; later ones are wheels only.
     */
    public static boolean isLegacyPicker() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Set once a purchase that removes ads has been acknowledged.
     */
    public boolean isAdFree() {
        return getBoolean2("key_ad_free", false, context);
    }

    public void setAdFree(boolean adFree) {
        AppHelper.putBoolean2("key_ad_free", adFree, context);
    }

    public boolean isMuted() {
        return getBoolean2("key_timer_mute", false, context);
    }

    public void setMute(boolean muted) {
        enforceMainThread();
        AppHelper.putBoolean2("key_timer_mute", muted, context);
    }

    /**
     * Writes the negation of value under key and returns that same negation, so passing the
     * current state toggles it: true stores and returns false. A null value fails when it is
     * unboxed.
     */
    public boolean updateSetting(String key, Boolean value) {
        enforceMainThread();
        AppHelper.putBoolean2(key, !value, context);
        return !value;
    }

    public boolean isTwentyFourHour() {
        return clock.isTwentyFourHour();
    }

    public Calendar getCalendar() {
        return clock.getCalendar();
    }

    public long getClockOffset() {
        return clock.getOffset();
    }

    public void resetCache() {
        enforceMainThread();
        repository.resetCache();
    }

    public long getSpeakingIntervalMillis() {
        enforceMainThread();
        // Reads through the application-wide context rather than the stored field; the result is
        // 20000 ms when the key is unset.
        return getLong2("key_timer_speaking_interval", 20000L, DeskClockApplication.getAppContext());
    }

    public void setSpeakingInterval(long interval) {
        enforceMainThread();
        AppHelper.putLong2("key_timer_speaking_interval", interval, DeskClockApplication.getAppContext());
    }

    public long getAutoSilenceMillis() {
        enforceMainThread();
        // The preference holds seconds as a string with default "10", so the default result is
        // 10000 ms. A stored value that is not an integer makes parseInt throw
        // NumberFormatException, which is not caught here.
        int delay = Integer.parseInt(getString2("key_timer_auto_silence", "10", DeskClockApplication.getAppContext())); // sec
        return delay*1000L; // sec
    }

    public long getStopwatchInterval() {
        enforceMainThread();
        return repository.getStopwatchInterval();
    }

    public long getSpeakingThreshold() {
        enforceMainThread();
        return repository.getSpeakingThreshold();
    }

    public CountdownTimer getCurrentTimer() {
        enforceMainThread();
        return repository.getCurrentTimer();
    }

    public long getIntervalMillis() {
        enforceMainThread();
        return repository.getIntervalMillis();
    }

    public CountdownTimer createTimer(long millis, String label, int color, boolean persist) {
        enforceMainThread();
        return repository.createTimer(millis, label, color, persist);
    }

    public void addTimer(CountdownTimer timer) {
        enforceMainThread();
        repository.addTimer(timer);
    }

    /**
     * Change listeners are kept by TimerRepository, while tick listeners added through
     * registerListener are kept by ListenerRegistry.
     */
    public void addChangeListener(ChangeListener listener) {
        enforceMainThread();
        repository.addChangeListener(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        enforceMainThread();
        repository.removeChangeListener(listener);
    }

    public int getCount() {
        throw null;
    }

    public int getItemCount() {
        throw null;
    }

    public List<TimerItem> getItems() {
        enforceMainThread();
        throw null;
    }

    public TimerItem getItem() {
        enforceMainThread();
        throw null;
    }

    public void setItems(Collection<TimerItem> items) {
        enforceMainThread();
        throw null;
    }

    /**
     * [TIMER] Starts the timer, through the given service or by starting TimerService.
     */
    public void startTimer(Service service, CountdownTimer timer) {
        enforceMainThread();
        // The repository and the services receive the timer returned by start, but the branch
        // tests below read the remaining time of the timer that was passed in.
        CountdownTimer started = timer.start();
        repository.updateTimer(started);

        // At most one of three paths runs, tested in order. With nothing left, the timer expires
        // at once. With intervals in use and the remaining time at or under the speaking
        // threshold, it goes to interval handling. Otherwise a service starts only when the
        // remaining time exceeds the speaking interval (20000 ms by default) or the interval
        // length; for example, 15000 ms left with both at 20000 ms starts no service.
        if (timer.getRemainingTime() <= 0) {
            if (service != null) {
                expireTimer(service, started);
            } else {
                // Without a service, the expiry request goes to TimerService as an intent.
                context.startService(
                        TimerService.createExpireIntent(context, started));
            }
        } else if (isIntervalUsed()
                && timer.getRemainingTime() <= getSpeakingThreshold()) {

            if (service != null) {
                resumeTimer(service, started);
            } else {
                context.startService(
                        TimerService.createIntervalIntent(context, started));
            }
        } else if (timer.getRemainingTime() > getSpeakingIntervalMillis()
                || timer.getRemainingTime() > getIntervalMillis()) {

            Logger.logDebug("[Interval]startTimer "+service+", "+timer);
            if (service != null) {
                startTimerService(service, started);
            } else {
                // From API 26 an app in the background must use startForegroundService, and the
                // started service has to call startForeground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(
                            TimerService.createStartIntent(context, started));
                } else {
                    context.startService(
                            TimerService.createStartIntent(context, started));
                }
            }
        }

        // 시작을 음성으로 알린다.
        if (isSpeakEvents()
                && (!isIntervalUsed() || timer.getRemainingTime() >= getSpeakingThreshold() + 2800L)) {
            // The start is announced only when speaking events is on and either intervals are off
            // or at least 2800 ms more than the speaking threshold remains. With a 10000 ms
            // threshold, for example, the timer needs 12800 ms or more. The spoken text is the
            // label followed by the formatted duration.
            String startedText = AccessibilityText.formatDuration(context,
                    R.string.timer_accessibility_started, timer.getRemainingTime(), true);
            TimerAlerts.speakNow(started.getLabel()+" "+startedText, "timer_announcer");
        }

        // save to history
        new HistoryWriteTask(context, "Timer started", timer).execute();
    }

    public void expireTimer(Service service, CountdownTimer timer) {
        enforceMainThread();

        AppHelper.logSelectContent(context, "[타이머] 만료", "<timer> ", "만료");

        // A null service sends the expiry to TimerService as an intent and writes no history here.
        // With a service, history is queued and the repository expires the timer within that
        // service.
        if (service == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(
                        TimerService.createExpireIntent(context, timer));
            } else {
                context.startService(
                        TimerService.createExpireIntent(context, timer));
            }
        } else {
            // Written here, where the timer expires, so an expiry handed on to the service is
            // recorded once.
            new HistoryWriteTask(context, "Timer expired", AppSettings.getInstance().getTimer(1)).execute();
            repository.expireTimer(service, timer);
        }
    }

    public void startTimerNow(CountdownTimer timer) {
        // Same as startTimer with no service, so every step that needs TimerService goes out as an
        // intent.
        this.startTimer(null, timer);
    }

    public void startTimerService(Service service, CountdownTimer timer) {
        enforceMainThread();
        // With no service, the timer goes to TimerService as a start intent, using a foreground
        // start on API 26 and above. With a service, the repository starts the timer within it.
        if (service == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(
                        TimerService.createStartIntent(context, timer));
            } else {
                context.startService(
                        TimerService.createStartIntent(context, timer));
            }
        } else {
            repository.startTimer(service, timer);
        }
    }

    public void setStartsIn(int seconds) {
        enforceMainThread();
        // The seconds are stored as a decimal string; getStartsInText returns that string
        // unparsed, or "0" when it is unset.
        AppHelper.putString2("key_timer_starts_in", ""+seconds, context);
    }

    public String getStartsInText() {
        enforceMainThread();
        return AppHelper.getString2("key_timer_starts_in", "0", context);
    }

    public void setIntervalCount(int count) {
        enforceMainThread();
        repository.setIntervalCount(count);
    }

    public boolean isPersisted() {
        enforceMainThread();
        return repository.isPersisted();
    }

    /**
     * True when no timer runs or rings.
     */
    public boolean isPaused() {
        enforceMainThread();
        return !repository.isActive();
    }

    public void pauseTimer(CountdownTimer timer) {
        enforceMainThread();
        // The repository stores what pause returns. When speaking events is on, the spoken text is
        // the label followed by the paused string, and the history task gets the timer that was
        // passed in.
        repository.updateTimer(timer.pause());
        if (isSpeakEvents()) {
            TimerAlerts.speakTimerInterval(timer.getLabel()+" "+
                    context.getString(R.string.timer_paused));
        }

        // save to history
        new HistoryWriteTask(context, "Timer paused", timer).execute();
    }

    public void resumeTimer(Service service, CountdownTimer timer) {
        enforceMainThread();
        // Returns without doing anything when intervals are not in use. Without a service, the
        // interval intent goes out through plain startService.
        if (!isIntervalUsed()) {
            return;
        }
        if (service == null) {
            context.startService(
                    TimerService.createIntervalIntent(context, timer));
        } else {
            repository.resumeTimer(service, timer);
        }
    }

    public void dismissTimer(int id) {
        enforceMainThread();
        // The history entry is written after dismissal and looks the timer up again by id. When
        // getTimer returns null, the task writes nothing.
        repository.dismissTimer(id);

        // save to history
        new HistoryWriteTask(context, "Timer dismissed", getTimer(id)).execute();
    }

    public CountdownTimer getTimer(int id) {
        enforceMainThread();
        return repository.getTimer(id);
    }

    public void removeTimer(CountdownTimer timer) {
        enforceMainThread();
        repository.removeTimer(timer);
    }

    public CountdownTimer resetTimer(CountdownTimer timer, int eventLabelId) {
        enforceMainThread();

        // save to history
        new HistoryWriteTask(context, "Timer reset", timer).execute();
        // History is queued before the reset, using the timer that was passed in. The repository
        // call receives true and the event label id, and its result is returned unchanged.
        return repository.resetTimer(timer, true, eventLabelId);
    }

    public void addPlusOne(CountdownTimer timer) {
        enforceMainThread();
        // Stores what plusOne returns and, when speaking events is on, speaks the plus-one string
        // without the label.
        repository.updateTimer(timer.plusOne());
        if (isSpeakEvents()) {
            TimerAlerts.speakTimerInterval(
                    context.getString(R.string.timer_plus_one));
        }
    }

    public void adjustTimer(CountdownTimer timer, int amount) {
        enforceMainThread();
        // The amount is passed to adjust unchanged, and the repository stores whatever adjust
        // returns.
        repository.updateTimer(timer.adjust(amount));
    }

    public void setTimerLabel(CountdownTimer timer, String label) {
        enforceMainThread();
        repository.updateTimer(timer.setLabel(label));
    }

    public void addItemListener(TimerListener listener) {
        enforceMainThread();
        throw null;
    }

    public void removeItemListener(TimerListener listener) {
        enforceMainThread();
        throw null;
    }

    public void registerListener(TickListener listener) {
        enforceMainThread();
        listeners.addListener(listener);
    }

    public void removeListener(TickListener listener) {
        enforceMainThread();
        listeners.removeListener(listener);
    }

    /**
     * TimerCallback registrations go to StopwatchStore, not to the timer repository.
     */
    public void registerCallback(TimerCallback callback) {
        enforceMainThread();
        stopwatch.addCallback(callback);
    }

    public void removeCallback(TimerCallback callback) {
        enforceMainThread();
        stopwatch.removeCallback(callback);
    }

    public boolean isRepeating() {
        enforceMainThread();
        return repository.isRepeating();
    }

    public void setRepeat(boolean repeating) {
        enforceMainThread();
        repository.setRepeat(repeating);
    }

    public boolean isSilent() {
        enforceMainThread();
        return repository.isSilent();
    }

    public void setSilent(boolean silenced) {
        enforceMainThread();
        repository.setSilent(silenced);
    }

    public boolean isReady() {
        enforceMainThread();
        return repository.isReady();
    }

    public void setTimerOption(boolean enabled) {
        enforceMainThread();
        repository.setTimerOption(enabled);
    }

    public boolean isActive() {
        enforceMainThread();
        // Counts as active when muted even if no timer runs or rings, so isActive and isPaused can
        // both return true at once.
        return isMuted() || repository.isActive();
    }

    public List<TimerItem> getItemListAll() {
        enforceMainThread();
        throw null;
    }

    public List<TimerItem> getItemList() {
        enforceMainThread();
        throw null;
    }

    public List<CountdownTimer> getFinishedTimers() {
        enforceMainThread();
        return repository.getFinishedTimers();
    }

    public boolean hasTimers() {
        enforceMainThread();
        return repository.hasTimers();
    }

    public int getTimerDigits() {
        enforceMainThread();
        // Falls back to the general key_digit_font value, then to 5, when the timer-specific key
        // is unset.
        return getInt2("key_digit_fonttimer",
                getInt2("key_digit_font", 5, DeskClockApplication.getAppContext())
                , DeskClockApplication.getAppContext());
    }

    public void setTimerDigits(int value) {
        enforceMainThread();
        AppHelper.putInt2("key_digit_fonttimer", value, DeskClockApplication.getAppContext());
    }

    public boolean isSpeakEvents() {
        enforceMainThread();
        return getBoolean2(
                "key_timer_speak_events", false, DeskClockApplication.getAppContext());
    }

    public boolean isSpeakEnabled() {
        enforceMainThread();
        return settings.isSpeakEnabled();
    }

    public int getDisplayMode() {
        return settings.getDisplayMode();
    }

    public boolean isCountdownEnabled() {
        enforceMainThread();
        return settings.isCountdownEnabled();
    }

    public boolean isCountdownSoundEnabled() {
        enforceMainThread();
        return getBoolean2("key_timer_countdown_sound_use", false, context);
    }

    public String getCountdownSpeakText() {
        enforceMainThread();
        // When no text is stored, the default is the app's seconds unit string.
        return getString2("key_timer_countdown_speak_text", context.getString(R.string.unit_seconds), context);
    }

    public int getIntervalSoundIndex() {
        enforceMainThread();
        int soundIndex = 0;
        try {
            // The index is stored as a string. One that is not an integer has its stack trace
            // printed, and the method returns 0.
            soundIndex = Integer.parseInt(getString2("key_timer_interval_sound_index", "0", context));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return soundIndex;
    }

    public boolean isIntervalSoundEnabled() {
        enforceMainThread();
        return getBoolean2("key_timer_interval_sound_use", false, context);
    }

    public void setIntervalUse(boolean enabled) {
        enforceMainThread();
        AppHelper.putBoolean2("key_timer_interval_use", enabled, context);
    }

    public boolean isIntervalUseEnabled() {
        enforceMainThread();
        // Defaults to true when unset. This reads the stored switch only; the timer flow above
        // asks the repository through isIntervalUsed.
        return getBoolean2("key_timer_interval_use", true, context);
    }

    public boolean isIntervalUsed() {
        enforceMainThread();
        return repository.isIntervalUsed();
    }

    public boolean isIntervalSpeakEnabled() {
        enforceMainThread();
        return getBoolean2("key_timer_interval_speak", true, context);
    }

    public void setIntervalSpeak(boolean enabled) {
        enforceMainThread();
        AppHelper.putBoolean2("key_timer_interval_speak", enabled, context);
    }

    public boolean isIntervalVibration() {
        enforceMainThread();
        return getBoolean2("key_timer_interval_vibration", false, context);
    }

    public void setIntervalVibration(boolean enabled) {
        enforceMainThread();
        AppHelper.putBoolean2("key_timer_interval_vibration", enabled, context);
    }

    public Comparator<TimerItem> getComparator() {
        enforceMainThread();
        throw null;
    }

    public ClockStyle getClockStyle() {
        enforceMainThread();
        return settings.getClockStyle();
    }

    public void setNotificationUri(Uri uri) {
        enforceMainThread();
        throw null;
    }

    public Uri getTimerSoundUri() {
        enforceMainThread();
        return repository.getTimerSoundUri();
    }

    public Uri getAlarmUri() {
        enforceMainThread();
        return repository.getAlarmUri();
    }

    public Uri getStopwatchUri() {
        enforceMainThread();
        throw null;
    }

    public String getSpeakText() {
        enforceMainThread();
        return repository.getSpeakText();
    }

    public String getTimesUpText() {
        enforceMainThread();
        // When no text is stored, the default is the timer_times_up string, read through the
        // application-wide context.
        return getString2("key_timer_expired_speaking_text",
                DeskClockApplication.getAppContext().getString(R.string.timer_times_up),
                DeskClockApplication.getAppContext());
    }

    public float getSpeechRate() {
        // Stored as an integer in tenths: the default 10 gives 1.0 and 15 gives 1.5.
        // setSpeechSpeed stores its argument unchanged, so callers pass tenths.
        return getInt2("key_speech_speed", 10, context) / 10f; // default is 1.0x
    }

    public void setSpeechSpeed(int speedPercentage) {
        enforceMainThread();
        AppHelper.putInt2("key_speech_speed", speedPercentage, context);
    }

    public float getSpeechPitch() {
        // Uses the same tenths scale as the speech rate, where 10 gives 1.0.
        return getInt2("key_speech_pitch", 10, context) / 10f; // default is 1.0x
    }

    public void setSpeechPitch(int pitchPercentage) {
        enforceMainThread();
        AppHelper.putInt2("key_speech_pitch", pitchPercentage, context);
    }

    public void setCountdownStart(int start) {
        enforceMainThread();
        // Stored as a decimal string, like the starts-in value.
        AppHelper.putString2("key_timer_countdown_start", ""+start, context);
    }

	public UnitSetting.Unit getUnitSetting() {
		enforceMainThread();
        return settings.getUnitSetting();
	}

	public boolean isStopwatchRunning() {
		enforceMainThread();
		return stopwatch.isRunning();
	}

	public Lap addLap() {
		enforceMainThread();
		return stopwatch.addLap();
	}

	public List<Lap> getLaps() {
		enforceMainThread();
		return stopwatch.getLaps();
	}

	public StopwatchRun startStopwatch() {
        return startStopwatchService(null);
	}

    public StopwatchRun startStopwatchService(Service service) {
        enforceMainThread();
        Logger.logDebug("[startStopwatch]service: "+service);

        // Starts the current run first. Then, only when no service is given, it launches
        // StopwatchService with that run, as a foreground start on API 26 and above. In both cases
        // the store's start receives the service, which may be null, together with the run, and
        // its result is returned.
        StopwatchRun sw = getStopwatch().start();
        if (service == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(
                        StopwatchService.createStartIntent(context, sw));
            } else {
                context.startService(
                        StopwatchService.createStartIntent(context, sw));
            }
        }
        return stopwatch.start(service, sw);
    }

	public void stopStopwatch(Service service) {
		enforceMainThread();
		stopwatch.stop(service);
	}

	public StopwatchRun getStopwatch() {
		enforceMainThread();
		return stopwatch.getStopwatch();
	}
	
	public long getStopwatchTimeAt(long time) {
		enforceMainThread();
		return stopwatch.getTimeAt(time);
	}

	public int getStopwatchColor() {
		enforceMainThread();
		return getInt2("key_stopwatch_color", Color.parseColor("#FFFF6080"), DeskClockApplication.getAppContext());
	}
	
	public void setStopwatchColor(int color) {
		enforceMainThread();
		AppHelper.putInt2("key_stopwatch_color", color, DeskClockApplication.getAppContext());
	}
	
	public int getTimerColor(){
		enforceMainThread();
		return getInt2("key_timer_color", Color.parseColor("#08A4EC"), DeskClockApplication.getAppContext());
	}
	
	public void setTimerColor(int color){
		enforceMainThread();
		AppHelper.putInt2("key_timer_color", color, DeskClockApplication.getAppContext());
	}

	public int getStopwatchDigits() {
		enforceMainThread();
		return getInt2("key_digit_fontStopwatch", 4, DeskClockApplication.getAppContext());
	}

	public void setStopwatchDigits(int digits) {
		enforceMainThread();
        AppHelper.putInt2("key_digit_fontStopwatch", digits, DeskClockApplication.getAppContext());
	}
	
	public long getStopwatchNotifyInterval() {
		enforceMainThread();
        return getLong2("key_stopwatch_notification_interval", 20000L, DeskClockApplication.getAppContext());
	}

	public void setStopwatchNotifyInterval(long interval) {
		enforceMainThread();
        AppHelper.putLong2("key_stopwatch_notification_interval", interval, DeskClockApplication.getAppContext());
	}
	
	/**
	 * When unset, stopwatch notifications and their speaking are on, while notification vibration
	 * and sound are off.
	 */
	public boolean isStopwatchNotificationUse() {
		enforceMainThread();
        return getBoolean2("key_stopwatch_notification_use", true, DeskClockApplication.getAppContext());
	}

	public void setStopwatchNotificationUse(boolean isStopwatchNotificationUse) {
		enforceMainThread();
        AppHelper.putBoolean2("key_stopwatch_notification_use", isStopwatchNotificationUse, DeskClockApplication.getAppContext());
	}

	public boolean isStopwatchNotificationSpeak() {
		enforceMainThread();
        return getBoolean2("key_stopwatch_notification_speak", true, DeskClockApplication.getAppContext());
	}

	public void setStopwatchNotificationSpeak(boolean isStopwatchNotificationSpeak) {
		enforceMainThread();
        AppHelper.putBoolean2("key_stopwatch_notification_speak", isStopwatchNotificationSpeak, DeskClockApplication.getAppContext());
	}

	public boolean isStopwatchNotificationVib() {
		enforceMainThread();
        return getBoolean2("key_stopwatch_notification_vib", false, context);
	}

	public void setStopwatchNotificationVib(boolean isStopwatchNotificationVib) {
		enforceMainThread();
        AppHelper.putBoolean2("key_stopwatch_notification_vib", isStopwatchNotificationVib, context);
	}

	public boolean isStopwatchNotificationSound() {
        return getBoolean2("key_stopwatch_notification_sound", false, DeskClockApplication.getAppContext());
	}

	public void setStopwatchNotificationSound(boolean isStopwatchNotificationSound) {
		enforceMainThread();
        AppHelper.putBoolean2("key_stopwatch_notification_sound", isStopwatchNotificationSound, DeskClockApplication.getAppContext());
	}

	public boolean isHardwareKeyToLap() {
		enforceMainThread();
		return getBoolean2("key_stopwatch_hw_key_to_lap", false, DeskClockApplication.getAppContext());
	}

	public void setHardwareKeyToLap(boolean isHardwareKeyToLap) {
		enforceMainThread();
        AppHelper.putBoolean2("key_stopwatch_hw_key_to_lap", isHardwareKeyToLap, DeskClockApplication.getAppContext());
	}

	public long getStopwatchElapsed() {
		enforceMainThread();
		return stopwatch.getElapsed();
	}

	public long getStopwatchBase() {
		// Comes from the clock source rather than the stopwatch store, and has no main-thread
		// check.
		return clock.getBase();
	}

	public StopwatchRun getStopwatchSplit() {
		enforceMainThread();
		// The run computes the split itself, and the store keeps and returns the result;
		// getTimerSplit does the same with splitTimer.
		return stopwatch.update(getStopwatch().split());
	}

	public StopwatchRun getTimerSplit() {
		enforceMainThread();
		return stopwatch.update(getStopwatch().splitTimer());
	}

	public boolean isLaptimeSpeak() {
		enforceMainThread();
		return getBoolean2("key_stopwatch_speak_laptime", true, context);
	}

	public void setLaptimeSpeak(boolean isLaptimeSpeak) {
		enforceMainThread();
		AppHelper.putBoolean2("key_stopwatch_speak_laptime", isLaptimeSpeak, context);
	}

	public boolean isLaptimeRecord() {
		enforceMainThread();
		return getBoolean2("key_stopwatch_speak_laptime_record", false, context);
	}

	public void setLaptimeRecord(boolean isLaptimeRecord) {
		enforceMainThread();
		AppHelper.putBoolean2("key_stopwatch_speak_laptime_record", isLaptimeRecord, context);
	}

	public ArrayList<RenleDex> getLapHistory() {
		enforceMainThread();
		return repository.getLapHistory();
	}
	
	public ArrayList<RenleDex> getLapRecords() {
		enforceMainThread();
		return repository.getLapRecords();
	}
	
	public void setTimerList(ArrayList<RenleDex> tGroupList) {
		enforceMainThread();
		repository.setTimerList(tGroupList);
	}

	public RingtoneInfo findRingtone(Uri uri, String title) {
		enforceMainThread();
		return ringtones.findRingtone(uri, title);
	}

	public void setSoundUri(Uri selectedRingtoneUri) {
		enforceMainThread();
		repository.setSoundUri(selectedRingtoneUri);
	}

	public Uri getSoundUri() {
		enforceMainThread();
		return repository.getSoundUri();
	}

	public String getRingtoneName(Uri ringtone) {
		enforceMainThread();
		return ringtones.getRingtoneName(ringtone);
	}

	public List<RingtoneInfo> getAllRingtones() {
		enforceMainThread();
		return ringtones.getAllRingtones();
	}

	public void setRingtone(Uri ringtone) {
		enforceMainThread();
		ringtones.setRingtone(ringtone);
	}

	public boolean isTopControlVisible() {
		return getBoolean2("key_timer_top_ctrl_visible", true, DeskClockApplication.getAppContext());
	}

	public void setTopControlVisible(boolean isTopCtrlVisible) {
		enforceMainThread();
		AppHelper.putBoolean2("key_timer_top_ctrl_visible", isTopCtrlVisible, DeskClockApplication.getAppContext());
	}

	public boolean isKeepScreenOn() {
		enforceMainThread();
		return getBoolean2("key_timer_keep_screen_on", true, DeskClockApplication.getAppContext());
	}

	public void setKeepScreenOn(boolean onOff) {
		enforceMainThread();
		AppHelper.putBoolean2("key_timer_keep_screen_on", onOff, DeskClockApplication.getAppContext());
	}

	public boolean isStartsInSoundEnabled() {
		enforceMainThread();
		return getBoolean2("key_timer_starts_in_sound_use", true, context);
	}

	public void setStartsInSound(boolean enabled) {
		enforceMainThread();
		AppHelper.putBoolean2("key_timer_starts_in_sound_use", enabled, context);
	}

	public void setIntervalSound(boolean enabled) {
		enforceMainThread();
		AppHelper.putBoolean2("key_timer_interval_sound_use", enabled, context);
	}

	public void setCountdownUse(boolean enabled) {
		enforceMainThread();
		AppHelper.putBoolean2("key_timer_countdown_use", enabled, context);
	}

	/**
	 * Whether an expiring timer vibrates.
	 */
	public boolean isTimerVibration() {
		return getBoolean2("key_timer_vibration", false, context);
	}

	public void setTimerVibration(boolean enabled) {
		AppHelper.putBoolean2("key_timer_vibration", enabled, context);
	}

	/**
	 * The colour of activated digits and of a setup without a chosen colour.
	 */
	public int getAccentColor() {
		return ContextCompat.getColor(context, R.color.colorAccent);
	}

    /**
     * The bell's title as the settings screen shows it; silent when none is set.
     */
    public String getTimerBellTitle() {
        enforceMainThread();
        return ringtones.getRingtoneName(ringtones.getRingtone());
    }

    public void setAutoStart(boolean start) {
        enforceMainThread();
        repository.setAutoStart(start);
    }

    public TimeZoneLabel getPreferredMode() {
        enforceMainThread();
        throw null;
    }

    public void setForeground(boolean foreground) {
        enforceMainThread();
        // Only a real change does anything. The shared AppState is updated first, so the cache
        // reset and the notification, expired-timer, interval, stopwatch and listener refreshes
        // that follow all see the new value.
        if (appState.isForeground() != foreground){
        	appState.setForeground(foreground);
        	repository.resetCache();
            repository.updateNotification();
            repository.updateExpired();
            repository.updateIntervals();
        	stopwatch.refresh();
        	listeners.refresh();
        }
    }

    public void clearItems() {
        enforceMainThread();
        throw null;
    }

    public long getRemainingTime() {
        enforceMainThread();
        throw null;
    }

    public void setSelectedTimer(int selection) {
        enforceMainThread();
        repository.setSelectedTimer(selection);
    }

    public TimerEndAction getSelectedItem() {
        enforceMainThread();
        throw null;
    }


    /**
     * [TIMER] State of alarm's end.
     */
    public enum TimerEndAction {

        NOTHING,
        SNOOZE,
        DISMISS;

    }

    /**
     * Styles of currently supported clocks
     */
    public enum ClockStyle {

        ANALOG,
        DIGITAL,

    }

    /**
     * Time-zone representation modes
     */
    public enum TimeZoneLabel {

        NAME,
        UTC_OFFSET,

    }

    /**
     * [TIMER] Type of problem when ringing.
     */
    public enum ProblemType {

        /**
         * Has message text but no action text (0), no click handler (null) and Predicate.FALSE as
         * its check, so callers that read getClickAction must allow for null.
         */
        DO_NOT_DISTURB(R.string.alarms_blocked_by_dnd,
                0, Predicate.FALSE, null),
        MUTED_VOLUME(R.string.alarm_volume_muted,
                R.string.unmute_alarm_volume,
                Predicate.TRUE, new VolumeUnmuteClick()),
        /**
         * Applies only when some activity on the device can handle the system sound settings
         * intent.
         */
        SILENT_RINGTONE(R.string.silent_default_alarm_ringtone,
                R.string.change_setting_action,
                new SoundSettingsCheck(), new SoundSettingsClick()),
        BLOCKED_NOTIFICATIONS(R.string.app_notifications_blocked,
                R.string.change_setting_action,
                Predicate.TRUE, new AppSettingsClick()),;

        /**
         * A string resource id; when it is 0, isApplicable returns false whatever the check says.
         */
        private final int messageRes;
        /**
         * 0 when the problem offers no action button.
         */
        private final int actionRes;
        private final Predicate<Context> check;
        private final View.OnClickListener action;

        ProblemType(int messageRes, int actionRes,
                    Predicate<Context> check, View.OnClickListener action) {
            this.messageRes = messageRes;
            this.actionRes = actionRes;
            this.check = check;
            this.action = action;
        }

        public View.OnClickListener getClickAction() {
            return action;
        }

        public int getActionText() {
            return actionRes;
        }

        public int getMessage() {
            return messageRes;
        }

        public boolean isApplicable(Context context) {
            // The && skips the check entirely when messageRes is 0.
            return messageRes != 0 && check.apply(context);
        }

        private static class VolumeUnmuteClick implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                final AudioManager am = (AudioManager)
                        v.getContext().getSystemService(Context.AUDIO_SERVICE);
                final int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Sets the music stream to 11/16 of its maximum, rounded: a maximum of 15 gives
                // 10.3125, stored as 10. FLAG_SHOW_UI makes the system show its volume panel.
                am.setStreamVolume(AudioManager.STREAM_MUSIC,
                        Math.round(11* (maxVolume / 16f)), AudioManager.FLAG_SHOW_UI);
            }
        }

        private static class SoundSettingsCheck implements Predicate<Context> {
            @Override
            public boolean apply(Context context) {
                final Intent settingsIntent = new Intent(Settings.ACTION_SOUND_SETTINGS);

                // resolveActivity returns null when no installed activity handles the intent, so
                // the problem is offered only when its action can open a screen.
                return settingsIntent.resolveActivity(context.getPackageManager()) != null;
            }
        }

        private static class SoundSettingsClick implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the view's context may not be an
                // Activity.
                v.getContext().startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        private static class AppSettingsClick implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                final Context context = v.getContext();
                final Intent appNotificationSettings = IntentFactory.createNotificationSettingsIntent(context);
                // Tries the app's notification settings first. If starting it throws for any
                // reason, it falls back to the app details screen for this package, and a failure
                // there is dropped without notice.
                try {
                    context.startActivity(appNotificationSettings);
                } catch (Exception e) {
                    try {
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", context.getPackageName(), null))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
