package app.timer;

/**
 * Listener type of the timer item calls in AppSettings, which are not supported.
 */
public interface TimerListener {
}
