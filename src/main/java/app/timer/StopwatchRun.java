package app.timer;

import android.os.SystemClock;

/**
 * The stopwatch's state. Instances never change: each call that changes the state returns a new
 * copy.
 */
public final class StopwatchRun {

    enum State {
        RESET, RUNNING, PAUSED
    }

    /**
     * One instance is shared by every reset start, which works because a run never changes.
     */
    static final StopwatchRun RESET = new StopwatchRun(State.RESET, -1, 0, 0);

    private final State state;
    /** elapsedRealtime when the stopwatch last started, or -1 while it is not running. */
    private final long lastStartTime;
    /** Time counted before lastStartTime. */
    private final long accumulatedTime;
    /** The total time at the last split. */
    private final long splitTime;

    private StopwatchRun(State state, long lastStartTime, long accumulatedTime, long splitTime) {
        this.state = state;
        this.lastStartTime = lastStartTime;
        this.accumulatedTime = accumulatedTime;
        this.splitTime = splitTime;
    }

    public boolean isRunning() {
        return state == State.RUNNING;
    }

    /**
     * The time counted up to the given elapsedRealtime.
     */
    public long getTimeAt(long time) {
        // For example, 5,000 accumulated, started at 100,000 and read at 103,000 gives 8,000.
        return accumulatedTime + (isRunning() ? time - lastStartTime : 0);
    }

    public long getTotalTime() {
        return getTimeAt(SystemClock.elapsedRealtime());
    }

    public long getSplitTime() {
        return splitTime;
    }

    public StopwatchRun start() {
        if (isRunning()) {
            return this;
        }
        return new StopwatchRun(State.RUNNING, SystemClock.elapsedRealtime(), accumulatedTime, splitTime);
    }

    public StopwatchRun pause() {
        if (!isRunning()) {
            return this;
        }
        // The total so far is folded into accumulatedTime; -1 marks not counting.
        return new StopwatchRun(State.PAUSED, -1, getTotalTime(), splitTime);
    }

    /**
     * Marks the current total as the split time.
     */
    public StopwatchRun split() {
        // The stopwatch keeps counting. splitTime is a total, not the length since the previous
        // split.
        return new StopwatchRun(state, lastStartTime, accumulatedTime, getTotalTime());
    }

    /**
     * Counts again from zero, as a lap timer does, without stopping.
     */
    public StopwatchRun splitTimer() {
        // Accumulated and split times drop to zero. A running stopwatch counts on from now, and
        // one that is not running stays in its state with -1.
        return new StopwatchRun(state, isRunning() ? SystemClock.elapsedRealtime() : -1, 0, 0);
    }
}
