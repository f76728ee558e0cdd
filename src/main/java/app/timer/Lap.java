package app.timer;

/**
 * One lap of the stopwatch: its number, its own time and the stopwatch's total at its end.
 */
public final class Lap {

    private final int index;
    private final long lapTime;
    private final long totalTime;

    Lap(int index, long lapTime, long totalTime) {
        this.index = index;
        this.lapTime = lapTime;
        this.totalTime = totalTime;
    }

    public int getIndex() {
        return index;
    }

    public long getLapTime() {
        return lapTime;
    }

    public long getTotalTime() {
        return totalTime;
    }
}
