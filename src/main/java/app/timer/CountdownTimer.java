package app.timer;

import android.os.SystemClock;

/**
 * One countdown timer. Instances never change: every state change returns a new copy with the
 * same id, and the repository swaps the copy in. Two copies with the same id are equal.
 */
public final class CountdownTimer {

    /**
     * The states a timer passes through. A running timer counts down; an expired one keeps counting
     * past zero until it is reset or missed.
     */
    public enum State {
        RESET, RUNNING, PAUSED, COUNTDOWN, EXPIRED, MISSED
    }

    private static final long MINUTE_IN_MILLIS = 60000L;

    private final int id;
    private final State state;
    /** The length the timer was created with; reset returns to it. */
    private final long length;
    /** The length plus every adjustment since the last reset. */
    private final long totalLength;
    /** elapsedRealtime when the timer last started running, or -1 while it is not counting. */
    private final long lastStartTime;
    /** Remaining time at lastStartTime, or the frozen remaining time while it is not counting. */
    private final long remainingTime;
    private final String label;
    private final int color;

    CountdownTimer(int id, State state, long length, long totalLength, long lastStartTime,
                   long remainingTime, String label, int color) {
        this.id = id;
        this.state = state;
        this.length = length;
        this.totalLength = totalLength;
        this.lastStartTime = lastStartTime;
        this.remainingTime = remainingTime;
        this.label = label;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public State getState() {
        return state;
    }

    /**
     * The current length, adjustments included.
     */
    public long getLength() {
        return totalLength;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    /**
     * Time left now; negative once an expired timer has run past zero.
     */
    public long getRemainingTime() {
        // A negative lastStartTime means the timer is not counting, and remainingTime is the
        // frozen value.
        if (lastStartTime < 0) {
            return remainingTime;
        }
        // For example, 60,000 left at lastStartTime 1,000, read at 21,000, gives 40,000.
        return remainingTime - (SystemClock.elapsedRealtime() - lastStartTime);
    }

    /**
     * Time counted down so far; past zero it keeps growing.
     */
    public long getElapsedTime() {
        return totalLength - getRemainingTime();
    }

    public boolean isReset() {
        return state == State.RESET;
    }

    /**
     * Created or reset and not started since.
     */
    public boolean isStopped() {
        return state == State.RESET;
    }

    public boolean isRunning() {
        // COUNTDOWN counts as running, so pause and expire accept it just like RUNNING.
        return state == State.RUNNING || state == State.COUNTDOWN;
    }

    public boolean isPaused() {
        return state == State.PAUSED;
    }

    public boolean isExpired() {
        return state == State.EXPIRED;
    }

    public boolean isMissed() {
        return state == State.MISSED;
    }

    /**
     * Starts a reset or paused timer; any other timer is returned as it is.
     */
    public CountdownTimer start() {
        if (state != State.RESET && state != State.PAUSED) {
            return this;
        }
        // remainingTime is kept: the created length after a reset, or the frozen time after a
        // pause. Counting resumes from now.
        return copy(State.RUNNING, totalLength, SystemClock.elapsedRealtime(), remainingTime, label);
    }

    /**
     * Freezes a running timer's remaining time; any other timer is returned as it is.
     */
    public CountdownTimer pause() {
        if (!isRunning()) {
            return this;
        }
        // The remaining time is read before lastStartTime becomes -1, which freezes it at this
        // moment.
        return copy(State.PAUSED, totalLength, -1, getRemainingTime(), label);
    }

    /**
     * Marks a running timer expired; it keeps counting so the time past zero shows.
     */
    public CountdownTimer expire() {
        if (!isRunning()) {
            return this;
        }
        long now = SystemClock.elapsedRealtime();
        // A timer expired with time still left starts its overrun from 0, while one already past
        // zero keeps its overrun. For example, -300 stays -300 and 2,000 becomes 0. Counting
        // continues from now.
        return copy(State.EXPIRED, totalLength, now, Math.min(0, getRemainingTime()), label);
    }

    /**
     * Marks an expired timer missed, as when it rang without being dismissed.
     */
    public CountdownTimer miss() {
        if (!isExpired()) {
            return this;
        }
        // lastStartTime is kept, so a missed timer still counts further past zero.
        return copy(State.MISSED, totalLength, lastStartTime, remainingTime, label);
    }

    /**
     * Back to the created length, not counting.
     */
    public CountdownTimer reset() {
        // Reset uses the created length, which drops every adjustment and plusOne.
        return copy(State.RESET, length, -1, length, label);
    }

    /**
     * Adds a minute; an expired or missed timer restarts with one minute left.
     */
    public CountdownTimer plusOne() {
        if (state == State.EXPIRED || state == State.MISSED) {
            // The total length becomes one minute instead of the old length plus one. The created
            // length is untouched, so reset still returns to it.
            return copy(State.RUNNING, MINUTE_IN_MILLIS, SystemClock.elapsedRealtime(),
                    MINUTE_IN_MILLIS, label);
        }
        // For any other state, this adds 60 seconds to the running or frozen remaining time
        // without changing the state.
        return adjust((int) (MINUTE_IN_MILLIS / 1000L));
    }

    /**
     * Adds the given seconds to the remaining time and the length.
     */
    public CountdownTimer adjust(int seconds) {
        // The multiplication is done in long, so a large seconds value cannot overflow int.
        // Negative seconds shorten the timer.
        long delta = seconds * 1000L;
        // lastStartTime is kept, so a running timer's count is shifted by delta from its current
        // point.
        return copy(state, totalLength + delta, lastStartTime, remainingTime + delta, label);
    }

    public CountdownTimer setLabel(String label) {
        return copy(state, totalLength, lastStartTime, remainingTime, label);
    }

    private CountdownTimer copy(State state, long totalLength, long lastStartTime,
                                long remainingTime, String label) {
        // id, created length and color never change across copies.
        return new CountdownTimer(id, state, length, totalLength, lastStartTime, remainingTime,
                label, color);
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by id alone, which lets the repository's indexOf find the held copy when
        // given a newer one.
        return this == other || other instanceof CountdownTimer && ((CountdownTimer) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        // This reads the clock, so two calls on the same copy can print different remaining times.
        return "CountdownTimer{id=" + id + ", state=" + state + ", remaining=" + getRemainingTime()
                + ", length=" + totalLength + ", label=" + label + "}";
    }
}
