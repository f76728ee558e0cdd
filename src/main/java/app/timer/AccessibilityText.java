package app.timer;

import android.content.Context;
import android.content.res.Resources;

import com.evtavo.speakingtimer.R;

/**
 * Spoken and accessibility texts for lengths of time, such as "1 hour 2 minutes 5 seconds".
 */
public final class AccessibilityText {

    private AccessibilityText() {
    }

    /**
     * Fills the given string resource's %s with the time.
     *
     * @param showSeconds false rounds up to whole minutes
     */
    public static String formatDuration(Context context, int resId, long millis, boolean showSeconds) {
        // Hours are shown and any part of a unit rounds up, so 60,001 ms without seconds reads as
        // 2 minutes.
        return context.getString(resId, formatTime(context, millis, true, showSeconds, true));
    }

    /**
     * Words for a length of time; zero units are left out, so a time that rounds to nothing gives
     * an empty string. A negative time is spoken as its size.
     *
     * @param showHours   false counts hours as minutes
     * @param showSeconds false rounds to whole minutes
     * @param roundUp     true rounds any part of a unit up, false to the nearest unit
     */
    public static String formatTime(Context context, long millis, boolean showHours,
                                    boolean showSeconds, boolean roundUp) {
        long unit = showSeconds ? 1000L : 60000L;
        long abs = Math.abs(millis);
        // Take 90,400 ms with seconds as an example. Rounding up gives 91 units ("1 minute 31
        // seconds"), while rounding to nearest gives 90 units ("1 minute 30 seconds").
        long units = roundUp ? (abs + unit - 1) / unit : (abs + unit / 2) / unit;
        long seconds = showSeconds ? units : units * 60;

        // With showHours false, 7,200 seconds stays as 120 minutes.
        long hours = showHours ? seconds / 3600 : 0;
        long minutes = (seconds - hours * 3600) / 60;
        seconds %= 60;

        Resources res = context.getResources();
        StringBuilder text = new StringBuilder();
        append(text, res, R.plurals.hours, hours);
        append(text, res, R.plurals.minutes, minutes);
        append(text, res, R.plurals.seconds, seconds);
        return text.toString();
    }

    private static void append(StringBuilder text, Resources res, int pluralsId, long count) {
        if (count == 0) {
            return;
        }
        // A space goes only between parts, so there is no leading or trailing space.
        if (text.length() > 0) {
            text.append(' ');
        }
        // The count is narrowed to int and used both to pick the plural form and to fill it in.
        text.append(res.getQuantityString(pluralsId, (int) count, (int) count));
    }
}
