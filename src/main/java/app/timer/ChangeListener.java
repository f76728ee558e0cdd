package app.timer;

/**
 * Told of every timer added to, changed in or removed from the repository, on the main thread.
 */
public interface ChangeListener {

    /**
     * When this is called, the timer is already first in the repository's list.
     */
    void onTimerAdded(CountdownTimer timer);

    /**
     * @param oldTimer the copy before the change
     * @param newTimer the copy now stored
     */
    void onTimerChanged(CountdownTimer oldTimer, CountdownTimer newTimer);

    void onTimerRemoved(CountdownTimer timer);
}
