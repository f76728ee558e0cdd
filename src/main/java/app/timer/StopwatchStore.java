package app.timer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evtavo.speakingtimer.stopwatch.StopwatchService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.klaxon.StopWatchKlaxon;

/**
 * Holds the stopwatch and its laps, and runs its spoken notifications through StopWatchKlaxon
 * while StopwatchService runs it.
 */
final class StopwatchStore {

    private final Context context;
    private final List<TimerCallback> callbacks = new ArrayList<>();
    private final List<Lap> laps = new ArrayList<>();
    private StopwatchRun run = StopwatchRun.RESET;

    StopwatchStore(Context context, SharedPreferences prefs, AppState appState) {
        this.context = context;
    }

    void addCallback(TimerCallback callback) {
        callbacks.add(callback);
    }

    void removeCallback(TimerCallback callback) {
        callbacks.remove(callback);
    }

    boolean isRunning() {
        return run.isRunning();
    }

    /**
     * Ends the current lap at the stopwatch's total time.
     */
    Lap addLap() {
        long total = run.getTotalTime();
        // The first lap is measured from zero. For example, totals of 30,000 then 75,000 give laps
        // of 30,000 and 45,000.
        long previous = laps.isEmpty() ? 0 : laps.get(laps.size() - 1).getTotalTime();
        Lap lap = new Lap(total - previous, total);
        laps.add(lap);
        return lap;
    }

    List<Lap> getLaps() {
        // This is a read-only view of the live list, so laps added later show in it.
        return Collections.unmodifiableList(laps);
    }

    /**
     * Stores the started run; the service passed in speaks its elapsed time from now on.
     */
    StopwatchRun start(Service service, StopwatchRun started) {
        update(started);
        // Without a service the run is still stored, but nothing is spoken.
        if (service != null) {
            // Speaking starts from the run's total, so a resumed stopwatch carries on from its
            // earlier time.
            StopWatchKlaxon.start(service, started.getTotalTime());
        }
        return started;
    }

    /**
     * Pauses the stopwatch and ends its notifications and service.
     */
    void stop(Service service) {
        update(run.pause());
        StopWatchKlaxon.stop(context);
        // A running service stops itself. Otherwise StopwatchService is stopped by class through
        // the context.
        if (service != null) {
            service.stopSelf();
        } else {
            context.stopService(new Intent(context, StopwatchService.class));
        }
    }

    StopwatchRun getStopwatch() {
        return run;
    }

    long getTimeAt(long time) {
        return run.getTimeAt(time);
    }

    long getElapsed() {
        return run.getTotalTime();
    }

    StopwatchRun update(StopwatchRun newRun) {
        StopwatchRun oldRun = run;
        run = newRun;
        // A copy is iterated, so a callback may remove itself while being told.
        for (TimerCallback callback : new ArrayList<>(callbacks)) {
            callback.onStopwatchChanged(oldRun, newRun);
        }
        return newRun;
    }

    /**
     * Tells the callbacks again, so what they show catches up.
     */
    void refresh() {
        // before and after are the same run here, so a callback that skips unchanged runs ignores
        // a refresh.
        update(run);
    }
}
