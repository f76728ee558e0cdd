package app.timer;

/**
 * Told of every change to the stopwatch.
 */
public interface TimerCallback {

    /**
     * before and after are the same object when StopwatchStore.refresh calls this.
     */
    void onStopwatchChanged(StopwatchRun before, StopwatchRun after);
}
