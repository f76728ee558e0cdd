package app.history;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One recorded timer event, stored as JSON in the history list.
 */
public class HistoryItem {
    /** The format AppSettings records the start time in. */
    private static final String TIME_FORMAT = "MM/dd HH:mm:ss";

    public String type;
    /** Remaining time in whole seconds, as text. */
    public String duration;
    public String startTime;
    /** When the remaining time runs out, counted from the start time. */
    public String endTime;
    public String label;
    public String speakingText;
    public String noAlertReason;

    public HistoryItem(String type, String duration, String startTime, String label, String speakingText) {
        this.type = type;
        this.duration = duration;
        this.startTime = startTime;
        this.label = label;
        this.speakingText = speakingText;
        this.endTime = endOf(startTime, duration);
    }

    private static String endOf(String startTime, String duration) {
        // A new SimpleDateFormat is made per call because the class is not thread-safe. The format
        // has no year, so parsing counts from 1970 and only month-to-time fields come back.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        try {
            Date start = format.parse(startTime);
            // Duration is in seconds. For example, "03/05 10:00:00" with "90" gives "03/05
            // 10:01:30", and "12/31 23:59:30" with "45" gives "01/01 00:00:15".
            return format.format(new Date(start.getTime() + Long.parseLong(duration) * 1000L));
        } catch (ParseException | NumberFormatException e) {
            // An unparsable start time or a non-numeric duration leaves the end time equal to the
            // start time.
            return startTime;
        }
    }
}
