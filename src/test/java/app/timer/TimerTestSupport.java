package app.timer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.evtavo.speakingtimer.stopwatch.StopwatchService;
import com.evtavo.speakingtimer.timer.TimerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.SpeechTestSupport;

/**
 * Plays the system's part for the timer tests: delivers the service intents the app sends, readies
 * the speech engines, and lets real time and the main looper run together.
 */
public final class TimerTestSupport {

    private TimerTestSupport() {
    }

    /**
     * Starts each service the app asked for with its intent, as the system does.
     */
    public static void deliverServices() {
        Intent intent;
        // getNextStartedService removes each intent it returns; looping also delivers services
        // started while delivering.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Any intent not naming TimerService is taken as one for StopwatchService.
            Class<? extends Service> type = TimerService.class.getName().equals(intent.getComponent().getClassName())
                    ? TimerService.class : StopwatchService.class;
            // Flags 0 and start id 1.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Runs the main looper and the services until the condition holds, moving the clock on 200 ms
     * for each 50 ms of real time that the app's timer threads get.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // The deadline is in wall-clock time because the app's timer threads run in real time.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            deliverServices();
            // Engines can be created at any step, so new ones are readied on every pass.
            SpeechTestSupport.initEngines();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return true;
            }
            // Gives the timer threads real time; the looper clock moves 200 ms for each 50 ms
            // slept.
            Thread.sleep(50);
        }
        // Timeout; callers assert the result.
        return false;
    }
}
