package app.timer;

/**
 * Told when the app moves between foreground and background, so it can refresh what it shows.
 */
public interface TickListener {

    /**
     * foreground is AppState's value when ListenerRegistry.refresh runs.
     */
    void onTick(boolean foreground);
}
