package app.timer;

/**
 * The unit in which interval announcements are counted.
 */
public final class UnitSetting {

    public enum Unit {
        SECONDS, MINUTES
    }

    /**
     * Only a holder for Unit; no instance is ever made.
     */
    private UnitSetting() {
    }
}
