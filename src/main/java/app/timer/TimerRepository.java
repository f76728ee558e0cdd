package app.timer;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evtavo.speakingtimer.timer.TimerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.klaxon.IntervalKlaxon;
import app.renledex.RenleDex;
import app.renledex.RenleDexDialogs;
import app.util.TimerAlerts;
import prefs.PrefsManager;

/**
 * Holds the timers, newest first, and the saved timer groups. Every change replaces a timer's
 * copy, tells the change listeners, and keeps TimerService, its IntervalKlaxon and the bell in
 * step with the timers.
 */
final class TimerRepository {

    private final Context context;
    private final SharedPreferences prefs;
    private final TimerSettings settings;
    private final RingtoneStore ringtones;
    private final List<CountdownTimer> timers = new ArrayList<>();
    private final List<ChangeListener> changeListeners = new ArrayList<>();
    /**
     * The main looper runs the delayed missed-timer check on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The TimerService while it runs timers. */
    private Service service;
    /**
     * createTimer's ids start at 1, so -1 selects none of its timers.
     */
    private int selectedTimerId = -1;
    private ArrayList<RenleDex> groups;

    TimerRepository(Context context, SharedPreferences prefs, TimerSettings settings,
                    RingtoneStore ringtones, AppState appState) {
        this.context = context;
        this.prefs = prefs;
        this.settings = settings;
        this.ringtones = ringtones;
    }

    List<CountdownTimer> getTimers() {
        return Collections.unmodifiableList(timers);
    }

    /**
     * The timers in the order the timer pages show them.
     */
    List<CountdownTimer> getFinishedTimers() {
        return getTimers();
    }

    boolean hasTimers() {
        return !timers.isEmpty();
    }

    CountdownTimer getTimer(int id) {
        for (CountdownTimer timer : timers) {
            if (timer.getId() == id) {
                return timer;
            }
        }
        return null;
    }

    /**
     * The selected timer, else the first one that has been started, else null.
     */
    CountdownTimer getCurrentTimer() {
        // If the selected id was removed or never set, the choice falls through to started timers.
        CountdownTimer selected = getTimer(selectedTimerId);
        if (selected != null) {
            return selected;
        }
        for (CountdownTimer timer : timers) {
            // The list is newest first, so the newest started timer wins.
            if (!timer.isReset()) {
                return timer;
            }
        }
        return null;
    }

    void setSelectedTimer(int id) {
        selectedTimerId = id;
    }

    /**
     * Adds a reset timer with the lowest free id, so a lone timer always has id 1.
     *
     * @param persist also keeps its length and label as a timer group
     */
    CountdownTimer createTimer(long millis, String label, int color, boolean persist) {
        int id = 1;
        // This takes the lowest gap, so with ids 1 and 3 held the new timer gets 2.
        while (getTimer(id) != null) {
            id++;
        }
        CountdownTimer timer = new CountdownTimer(id, CountdownTimer.State.RESET, millis, millis, -1,
                millis, label, color);
        addTimer(timer);
        if (persist) {
            // This may first load or seed the stored groups, and the new group is appended to
            // them.
            ArrayList<RenleDex> saved = getLapRecords();
            // Length is stored in whole seconds with the remainder dropped, so 90,500 ms becomes
            // 90.
            saved.add(new RenleDex(label, (int) (millis / 1000L), color));
            setTimerList(saved);
        }
        return timer;
    }

    void addTimer(CountdownTimer timer) {
        // Adding at index 0 keeps the list newest first.
        timers.add(0, timer);
        for (ChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onTimerAdded(timer);
        }
    }

    void addChangeListener(ChangeListener listener) {
        changeListeners.add(listener);
    }

    void removeChangeListener(ChangeListener listener) {
        changeListeners.remove(listener);
    }

    /**
     * Swaps in the new copy of a timer that is held; others are ignored.
     */
    void updateTimer(CountdownTimer timer) {
        // indexOf relies on CountdownTimer.equals, which compares ids, so a newer copy finds the
        // old one.
        int index = timers.indexOf(timer);
        if (index < 0) {
            return;
        }
        CountdownTimer old = timers.set(index, timer);
        for (ChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onTimerChanged(old, timer);
        }
        // Listeners hear the change before the ticking, bell and service follow it.
        followChange(old, timer);
    }

    void removeTimer(CountdownTimer timer) {
        int index = timers.indexOf(timer);
        if (index < 0) {
            return;
        }
        CountdownTimer old = timers.remove(index);
        for (ChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onTimerRemoved(old);
        }
        // A null new copy means removed, which counts as neither running nor expired.
        followChange(old, null);
    }

    /**
     * Stops the ticking of a timer that stopped running, re-times it for a running timer whose
     * length changed, silences a bell whose timer left the expired state, and ends the service
     * once no timer runs or rings.
     */
    private void followChange(CountdownTimer old, CountdownTimer now) {
        boolean running = now != null && now.isRunning();
        // Here the timer has stopped running: it was paused, reset, expired or removed.
        if (old.isRunning() && !running) {
            IntervalKlaxon.stop2(context);
        } else if (old.isRunning() && old.getLength() != now.getLength() && service != null) {
            IntervalKlaxon.start(service, now.getRemainingTime());
        }
        if (old.isExpired() && (now == null || !now.isExpired())) {
            ringtones.stopSound();
        }
        // This is checked after every change, so the last timer to stop ends the service.
        stopServiceIfIdle();
    }

    private void stopServiceIfIdle() {
        if (service != null && !isActive()) {
            service.stopSelf();
            // The reference is cleared so a stopped service is not used again. startTimer and
            // expireTimer set it anew.
            service = null;
        }
    }

    /**
     * Starts the ticking of a started timer in the given service; a timer stopped in the meantime
     * is left alone.
     */
    void startTimer(Service service, CountdownTimer timer) {
        // The service is stored even for a timer that is no longer running. The idle check below
        // then ends it if nothing runs or rings.
        this.service = service;
        if (timer.isRunning()) {
            IntervalKlaxon.start(service, timer.getRemainingTime());
            updateNotification();
        }
        stopServiceIfIdle();
    }

    /**
     * Picks up the ticking of a timer inside its countdown, as startTimer does.
     */
    void resumeTimer(Service service, CountdownTimer timer) {
        startTimer(service, timer);
    }

    /**
     * Expires a running timer: speaks its expired text, or rings the bell when speaking is off,
     * vibrates if set, and marks it missed once the auto-silence time has passed.
     */
    void expireTimer(Service service, CountdownTimer timer) {
        this.service = service;
        // The held copy is looked up by id, because the one passed in may be stale.
        CountdownTimer current = timer == null ? null : getTimer(timer.getId());
        // A removed timer, or one that is no longer running, neither rings nor changes.
        if (current == null || !current.isRunning()) {
            stopServiceIfIdle();
            return;
        }
        CountdownTimer expired = current.expire();
        // The timer is stored as EXPIRED before any sound, so listeners and the notification see
        // the new state.
        updateTimer(expired);
        AppSettings appSettings = AppSettings.getInstance();
        // Muting silences speech and bell only; vibration below still happens.
        if (!appSettings.isMuted()) {
            if (settings.isSpeakEnabled()) {
                String label = expired.getLabel() == null ? "" : expired.getLabel();
                // trim drops the leading space when there is no label, so "Tea" gives "Tea " plus
                // the text and no label gives the text alone.
                TimerAlerts.speakTimerInterval((label + " " + getSpeakText()).trim());
            } else {
                ringtones.startSound();
            }
        }
        if (prefs.getBoolean("key_timer_vibration", false)) {
            TimerAlerts.vibrateNow(context, null);
        }
        final long autoSilence = appSettings.getAutoSilenceMillis();
        if (autoSilence > 0) {
            final int id = expired.getId();
            // The id is captured, not the copy, so the check reads whatever copy is held then. A
            // dismissed or removed timer is skipped.
            handler.postDelayed(() -> missIfSilenced(getTimer(id), autoSilence), autoSilence);
        }
        updateNotification();
    }

    private void missIfSilenced(CountdownTimer timer, long autoSilence) {
        // A timer is missed once it is at least autoSilence past zero. For example, with 60,000 it
        // is missed 60 s after running out.
        if (timer != null && timer.isExpired() && timer.getRemainingTime() <= -autoSilence) {
            updateTimer(timer.miss());
            ringtones.stopSound();
        }
    }

    /**
     * Resets an expired or missed timer.
     */
    void dismissTimer(int id) {
        CountdownTimer timer = getTimer(id);
        // A running, paused or reset timer is left alone.
        if (timer != null && (timer.isExpired() || timer.isMissed())) {
            updateTimer(timer.reset());
        }
    }

    /**
     * Resets the timer; with allowDelete, a timer that is already reset is removed instead and
     * null is returned.
     *
     * @param eventLabelId the screen the reset came from
     */
    CountdownTimer resetTimer(CountdownTimer timer, boolean allowDelete, int eventLabelId) {
        // Resetting a timer that is already reset removes it, so a second reset deletes.
        if (allowDelete && timer.isReset()) {
            removeTimer(timer);
            return null;
        }
        CountdownTimer reset = timer.reset();
        updateTimer(reset);
        return reset;
    }

    /**
     * True while any timer runs or rings.
     */
    boolean isActive() {
        for (CountdownTimer timer : timers) {
            // A missed timer counts as idle, so the service can stop while one is still missed.
            if (timer.isRunning() || timer.isExpired()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a timer waits to be started or resumed.
     */
    boolean isReady() {
        for (CountdownTimer timer : timers) {
            if (timer.isReset() || timer.isPaused()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Interval ticking is wanted when interval announcements or the final countdown are on.
     */
    boolean isIntervalUsed() {
        return prefs.getBoolean("key_timer_interval_use", true) || settings.isCountdownEnabled();
    }

    /**
     * Remaining time at which the final countdown begins; 0 when the countdown is off.
     */
    long getSpeakingThreshold() {
        if (!settings.isCountdownEnabled()) {
            return 0;
        }
        // The setting is stored as text in seconds. The default "10" gives 10,000 ms.
        return Integer.parseInt(prefs.getString("key_timer_countdown_start", "10")) * 1000L;
    }

    /**
     * Time between the numbers of the final countdown.
     */
    long getIntervalMillis() {
        // The setting is stored as text in seconds, so "1" gives 1,000 ms.
        return Integer.parseInt(prefs.getString("key_timer_countdown_interval", "1")) * 1000L;
    }

    void setIntervalCount(int seconds) {
        // It is written as text because the getters parse it from a string.
        prefs.edit().putString("key_timer_countdown_interval", "" + seconds).apply();
    }

    long getStopwatchInterval() {
        return AppSettings.getInstance().getStopwatchNotifyInterval();
    }

    /**
     * The countdown vibrates on each number.
     */
    boolean isRepeating() {
        return prefs.getBoolean("key_timer_countdown_vibration", false);
    }

    void setRepeat(boolean repeating) {
        prefs.edit().putBoolean("key_timer_countdown_vibration", repeating).apply();
    }

    boolean isSilent() {
        return Uri.EMPTY.equals(ringtones.getRingtone());
    }

    /**
     * Silences the bell, or gives it back the device's default alarm sound.
     */
    void setSilent(boolean silenced) {
        // Unsilencing writes the device's default alarm, not the bell chosen before.
        ringtones.setRingtone(silenced ? Uri.EMPTY : getAlarmUri());
    }

    /**
     * Whether starting, pausing and adding time are announced.
     */
    void setTimerOption(boolean enabled) {
        prefs.edit().putBoolean("key_timer_speak_events", enabled).apply();
    }

    void setAutoStart(boolean start) {
        prefs.edit().putBoolean("key_timer_auto_start", start).apply();
    }

    Uri getTimerSoundUri() {
        return ringtones.getRingtone();
    }

    Uri getSoundUri() {
        return ringtones.getRingtone();
    }

    void setSoundUri(Uri uri) {
        ringtones.setRingtone(uri);
    }

    Uri getAlarmUri() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    }

    /**
     * What is said when a timer runs out.
     */
    String getSpeakText() {
        return AppSettings.getInstance().getTimesUpText();
    }

    /**
     * The timer groups as last loaded, seeded with the default groups the first time.
     */
    ArrayList<RenleDex> getLapRecords() {
        if (groups == null) {
            // Null means groups were never stored. The seeded defaults are saved so later loads
            // find them.
            groups = PrefsManager.getInstance().loadTimerGroups();
            if (groups == null) {
                groups = RenleDexDialogs.getDefaultGroups(context);
                PrefsManager.getInstance().saveTimerGroups(groups);
            }
        }
        // This returns the cached list itself, so changes to it show in later calls until
        // resetCache.
        return groups;
    }

    /**
     * The timer groups as stored now.
     */
    ArrayList<RenleDex> getLapHistory() {
        // The cache is dropped so the groups are read from storage again.
        resetCache();
        return getLapRecords();
    }

    /**
     * Stores the timer groups; null stores none.
     */
    void setTimerList(ArrayList<RenleDex> list) {
        // The given list becomes the cache without a copy.
        groups = list == null ? new ArrayList<>() : list;
        PrefsManager.getInstance().saveTimerGroups(groups);
    }

    /**
     * Whether timer groups have been stored.
     */
    boolean isPersisted() {
        // This reads storage on every call and ignores the cache.
        return PrefsManager.getInstance().loadTimerGroups() != null;
    }

    void resetCache() {
        groups = null;
    }

    /**
     * Shows the current timer in the service's notification.
     */
    void updateNotification() {
        // The instanceof test is also false when no service is held.
        if (service instanceof TimerService) {
            ((TimerService) service).showNotification(getCurrentTimer());
        }
    }

    /**
     * Marks missed the expired timers that rang past the auto-silence time.
     */
    void updateExpired() {
        long autoSilence = AppSettings.getInstance().getAutoSilenceMillis();
        if (autoSilence <= 0) {
            return;
        }
        // A copy is iterated, since listeners told by updateTimer may add or remove timers.
        for (CountdownTimer timer : new ArrayList<>(timers)) {
            missIfSilenced(timer, autoSilence);
        }
    }

    /**
     * Re-times the ticking of the running timer.
     */
    void updateIntervals() {
        if (service == null) {
            return;
        }
        // The list is newest first, and only the first running timer is re-timed.
        for (CountdownTimer timer : timers) {
            if (timer.isRunning()) {
                IntervalKlaxon.start(service, timer.getRemainingTime());
                return;
            }
        }
    }
}
