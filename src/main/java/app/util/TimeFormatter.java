/*
 * Turns millisecond values into text. formatDate and formatClock format a point in time with
 * SimpleDateFormat in the default time zone, and formatDuration formats an elapsed time as
 * colon-separated two-digit parts.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormatter {

    public static String formatDate(long when, String dateFormat) {
        String date;
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, which ends in the empty string; only a
            // NumberFormatException falls back to the fixed pattern.
            date = new SimpleDateFormat(dateFormat).format(new Date(when));
        } catch (java.lang.NumberFormatException nfe) {
            date = new SimpleDateFormat("dd HH:mm:ss.S").format(new Date(when));
        } catch (Exception e) {
            date = "";
        }
        return date;
    }

    public static String formatClock(long when) {
        // HH gives 24-hour time, so the result always has two-digit hours, minutes and seconds.
        return new SimpleDateFormat("HH:mm:ss").format(new Date(when));
    }

    // Format value with leading zeroes; zero hours are left out, and zero minutes when no hours show
    public static String formatDuration(long milliseconds) {
        // Each unit is removed before the next is taken, so 3725500 ms gives 1 hour, 2 minutes and
        // 5 seconds, "01:02:05", and the remaining 500 ms are dropped.
        int hrs = (int) TimeUnit.MILLISECONDS.toHours(milliseconds);
        milliseconds -= TimeUnit.HOURS.toMillis(hrs);
        int min = (int) TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        milliseconds -= TimeUnit.MINUTES.toMillis(min);
        int sec = (int) TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        String hoursString = String.format(Locale.getDefault(), "%02d", hrs);
        String minuteString = String.format(Locale.getDefault(), "%02d", min);
        String secondString = String.format(Locale.getDefault(), "%02d", sec);

        if ("00".equals(hoursString)) {
            hoursString = "";
        } else {
            hoursString += ":";
        }

        // Zero minutes are dropped only without hours. For example, 3605000 ms gives "01:00:05"
        // and 5000 ms gives "05".
        if ("00".equals(minuteString) && hoursString.isEmpty()) {
            minuteString = "";
        } else {
            minuteString += ":";
        }

        return hoursString + minuteString + secondString;
    }
}
