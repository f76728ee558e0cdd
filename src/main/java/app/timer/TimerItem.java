package app.timer;

/**
 * Item type of the timer item calls in AppSettings, which are not supported.
 */
public final class TimerItem {

    /**
     * With a private constructor and no factory, no instance can be made.
     */
    private TimerItem() {
    }
}
