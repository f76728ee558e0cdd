package app.history;

/**
 * One recorded timer event, stored as JSON in the history list.
 */
public class HistoryItem {
    public String type;
    /** Remaining time in whole seconds, as text. */
    public String duration;
    public String startTime;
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
    }
}
