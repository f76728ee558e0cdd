package app.timer;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * The clocks the settings read: wall time, the time since boot, and the 12/24 hour choice.
 */
final class ClockSource {

    private final Context context;

    ClockSource(Context context) {
        this.context = context;
    }

    boolean isTwentyFourHour() {
        return DateFormat.is24HourFormat(context);
    }

    Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Wall-clock time at boot: add it to a time since boot to get a wall-clock time.
     */
    long getOffset() {
        // Each clock is read once. Setting the wall clock changes the result, but not getBase.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /**
     * The time since boot, the base the timers and the stopwatch count from.
     */
    long getBase() {
        // elapsedRealtime keeps counting through sleep and is unaffected by setting the wall
        // clock, so timer times do not jump.
        return SystemClock.elapsedRealtime();
    }
}
