package app.timer;

/**
 * One lap of the stopwatch: its own time and the stopwatch's total at its end.
 */
public final class Lap {

    private final long lapTime;
    private final long totalTime;

    /**
     * StopwatchStore.addLap sets lapTime to the gap since the previous lap's total.
     */
    Lap(long lapTime, long totalTime) {
        this.lapTime = lapTime;
        this.totalTime = totalTime;
    }

    public long getLapTime() {
        return lapTime;
    }

    public long getTotalTime() {
        return totalTime;
    }
}
