/*
 * Checks AppSettings, a singleton holding the timers, the stopwatch and the stored preferences. A
 * change hands back or stores a new CountdownTimer, so tests read the current one back with
 * getTimer by id. Service intents are delivered by hand through TimerTestSupport, whose waitFor
 * moves the looper clock 200 ms per pass while the app's own threads get real time. Because the
 * singleton lives across tests, tearDown removes every timer and stops the stopwatch, and setUp
 * clears the recorded speech.
 */
package app.timer;

import static app.timer.TimerTestSupport.deliverServices;
import static app.timer.TimerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.timer.TimerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.history.HistoryAdapter;
import app.history.HistoryItem;
import app.renledex.RenleDex;
import app.util.SpeechTestSupport;
import app.util.StopwatchAlerts;

@RunWith(RobolectricTestRunner.class)
public class TimerModelTest {

    private final AppSettings settings = AppSettings.getInstance();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SpeechTestSupport.reset();
    }

    @After
    public void tearDown() {
        // Walks a copy, so removing timers cannot disturb the loop.
        for (CountdownTimer timer : new ArrayList<>(settings.getTimers())) {
            settings.removeTimer(timer);
        }
        settings.stopStopwatch(null);
    }

    /**
     * Moves the main looper clock on by millis, running every message due in that span.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<String> historyTypes() {
        List<String> types = new ArrayList<>();
        for (HistoryItem item : HistoryAdapter.loadItems(context, "history_key")) {
            types.add(item.type);
        }
        return types;
    }

    @Test
    public void timerRunsPausesResetsAndExpiresSpeakingTimesUp() throws Exception {
        CountdownTimer timer = settings.createTimer(5000, "tea", 0, false);
        assertEquals(CountdownTimer.State.RESET, timer.getState());

        settings.startTimerNow(timer);
        // The start only asks for a service; delivering it starts that service, after which the
        // timer read back by id is running.
        deliverServices();
        timer = settings.getTimer(timer.getId());
        assertTrue(timer.isRunning());
        idle(1000);
        // One second of looper time out of 5000 ms leaves 5000 − 1000 = 4000.
        assertEquals(4000, timer.getRemainingTime());

        settings.pauseTimer(timer);
        idle(2000);
        timer = settings.getTimer(timer.getId());
        assertTrue(timer.isPaused());
        assertEquals(4000, timer.getRemainingTime());

        timer = settings.resetTimer(timer, R.string.app_name);
        assertTrue(timer.isReset());
        assertEquals(5000, timer.getRemainingTime());

        settings.startTimerNow(timer);
        final int id = timer.getId();
        // Expiry needs 5000 ms of looper time, about 25 passes of waitFor at 200 ms each, well
        // inside the 9 s real-time limit.
        assertTrue(waitFor(() -> settings.getTimer(id).isExpired(), 9000));
        assertTrue(waitFor(() -> SpeechTestSupport.spoken().contains("tea Time's up"), 3000));

        // The test waits until all five entries are stored: two starts, the pause, the reset and
        // the expiry.
        assertTrue(waitFor(() -> historyTypes().size() == 5, 3000));
        assertEquals(List.of("Timer started", "Timer paused", "Timer reset", "Timer started",
                "Timer expired"), historyTypes());
    }

    @Test
    public void longTimerStartsTimerServiceWhichSpeaksTheInterval() throws Exception {
        settings.setSpeakingInterval(5000);
        // 400 ms past a whole interval, so the first tick, however late it comes, is one to speak.
        CountdownTimer timer = settings.createTimer(65400, "", 0, false);
        settings.startTimerNow(timer);

        // peek leaves the intent queued, so waitFor still delivers it to TimerService; this long
        // timer uses the START_TIMER action.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.evtavo.speakingtimer.action.START_TIMER", started.getAction());

        // 65400 − 400 = 65000 ms is spoken in minutes and seconds: 1 minute 5 seconds.
        assertTrue(waitFor(() -> SpeechTestSupport.spoken().contains("1 minute 5 seconds"), 4000));
    }

    @Test
    public void stopwatchSpeaksElapsedTimeAndKeepsLaps() throws Exception {
        // Music volume at zero is what later makes the app warn with the no_media_volume toast.
        context.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        settings.setStopwatchNotifyInterval(1000);
        settings.startStopwatch();
        deliverServices();
        assertTrue(settings.isStopwatchRunning());

        assertTrue(waitFor(() -> SpeechTestSupport.spoken().stream().anyMatch(t -> t.matches("\\d+ seconds?")), 8000));
        // the engine reports the start from its own thread, which has no looper; the muted-volume
        // warning must not be made there
        TextToSpeech engine = ReflectionHelpers.getStaticField(StopwatchAlerts.class, "tts");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread engineThread = new Thread(() -> shadowOf(engine).getUtteranceProgressListener().onStart("stopwatch"));
        // Any exception thrown on that thread is kept, so the null check after join shows the
        // start callback ran there without failing.
        engineThread.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        engineThread.start();
        engineThread.join();
        assertNull(failure.get());
        idle(0);
        assertEquals(context.getString(R.string.no_media_volume), ShadowToast.getTextOfLatestToast());

        settings.addLap();
        idle(500);
        settings.addLap();
        settings.stopStopwatch(null);

        assertFalse(settings.isStopwatchRunning());
        List<Lap> laps = settings.getLaps();
        assertEquals(2, laps.size());
        // The second lap is taken 500 ms of looper time after the first, so its lap time is 500,
        // and its total equals the stopwatch's elapsed time after the stop.
        assertEquals(500, laps.get(1).getLapTime());
        assertEquals(laps.get(1).getTotalTime(), settings.getStopwatchElapsed());
    }

    @Test
    public void settingsAreStoredUnderThePreferenceKeys() {
        settings.setSpeechSpeed(15);
        settings.setSpeechPitch(8);
        settings.setMute(true);
        settings.setKeepScreenOn(false);
        settings.setStartsIn(3);
        settings.setCountdownStart(5);
        settings.setTimerDigits(2);
        settings.setTimerColor(0xFF00FF00);

        // Speed and pitch are kept as tenths: 15 gives a rate of 1.5 and 8 a pitch of 0.8;
        // countdown start 5 gives a speaking threshold of 5 × 1000 = 5000 ms.
        assertEquals(1.5f, settings.getSpeechRate(), 0.001f);
        assertEquals(0.8f, settings.getSpeechPitch(), 0.001f);
        assertTrue(settings.isMuted());
        assertFalse(settings.isKeepScreenOn());
        assertEquals("3", settings.getStartsInText());
        assertEquals(5000, settings.getSpeakingThreshold());
        assertEquals(2, settings.getTimerDigits());
        assertEquals(0xFF00FF00, settings.getTimerColor());
        assertEquals(15, PreferenceManager.getDefaultSharedPreferences(context).getInt("key_speech_speed", 0));

        // Written straight to the preferences: an auto-silence string "30" reads back as 30 × 1000
        // = 30000 ms, and turning the countdown off makes the threshold 0 while countdown start is
        // still 5.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("key_timer_auto_silence", "30").putBoolean("key_timer_countdown_use", false).apply();
        assertEquals(30000, settings.getAutoSilenceMillis());
        assertEquals(0, settings.getSpeakingThreshold());
    }

    @Test
    public void timerGroupsAreSeededFromTheDefaultsAndKeptAfterClearing() {
        ArrayList<RenleDex> groups = settings.getLapRecords();
        // Records are seeded with one entry per title in timer_group_title; the second lasts 180
        // seconds.
        assertEquals(context.getResources().getStringArray(R.array.timer_group_title).length, groups.size());
        assertEquals(180, groups.get(1).getSeconds());

        settings.setTimerList(null);
        settings.resetCache();
        // After the timer list and the cache are cleared, the lap history is empty.
        assertEquals(0, settings.getLapHistory().size());

        settings.createTimer(90000, "run", 7, true);
        // A new timer puts its label at the head of the lap history and its length, 90000 ms = 90
        // s, at the head of the records.
        assertEquals("run", settings.getLapHistory().get(0).getName());
        assertEquals(90, settings.getLapRecords().get(0).getSeconds());
    }

    @Test
    public void changeListenersHearEveryChangeAndASecondResetDeletes() {
        final List<String> heard = new ArrayList<>();
        settings.addChangeListener(new ChangeListener() {
            public void onTimerAdded(CountdownTimer timer) {
                heard.add("added " + timer.getId());
            }

            public void onTimerChanged(CountdownTimer oldTimer, CountdownTimer newTimer) {
                heard.add(oldTimer.getState() + ">" + newTimer.getState());
            }

            public void onTimerRemoved(CountdownTimer timer) {
                heard.add("removed " + timer.getId());
            }
        });
        CountdownTimer first = settings.createTimer(30000, "", 0, false);
        CountdownTimer second = settings.createTimer(30000, "", 0, false);
        // Ids count up from 1, and the test expects the newer of the two reset timers first in
        // getFinishedTimers.
        assertEquals(2, second.getId());
        assertEquals(second, settings.getFinishedTimers().get(0));

        settings.adjustTimer(first, 30);
        // Adjusting by 30 adds 30 s: 30000 + 30000 = 60000 ms.
        assertEquals(60000, settings.getTimer(1).getLength());
        settings.startTimerNow(settings.getTimer(1));
        CountdownTimer reset = settings.resetTimer(settings.getTimer(1), R.string.app_name);
        // Resetting a started timer goes back to its created length, 30000 ms, not the adjusted
        // 60000.
        assertEquals(30000, reset.getLength());
        // A reset of a timer that is already reset removes it and returns null, and its freed id 1
        // goes to the next new timer.
        assertNull(settings.resetTimer(reset, R.string.app_name));
        assertNull(settings.getTimer(1));
        assertEquals(1, settings.createTimer(1000, "", 0, false).getId());

        assertEquals(List.of("added 1", "added 2", "RESET>RESET", "RESET>RUNNING", "RUNNING>RESET",
                "removed 1", "added 1"), heard);
    }

    @Test
    public void startChoosesTheServiceIntentByRemainingTime() {
        CountdownTimer shortTimer = settings.createTimer(8000, "", 0, false);
        settings.startTimerNow(shortTimer);
        // An 8000 ms timer starts the service with the INTERVAL_TIMER action;
        // getNextStartedService also takes the intent off the queue.
        assertEquals("com.evtavo.speakingtimer.action.INTERVAL_TIMER",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        CountdownTimer expired = settings.getTimer(shortTimer.getId()).expire();
        // plusOne on an expired timer runs it again with 60000 ms remaining, and pause leaves an
        // expired timer equal to itself.
        assertEquals(60000, expired.plusOne().getRemainingTime());
        assertTrue(expired.plusOne().isRunning());
        assertEquals(expired, expired.pause());
    }
}
