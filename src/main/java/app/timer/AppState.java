package app.timer;

/**
 * Whether the app is in the foreground.
 */
final class AppState {

    /**
     * This is false until setForeground is called.
     */
    private boolean foreground;

    boolean isForeground() {
        return foreground;
    }

    void setForeground(boolean foreground) {
        this.foreground = foreground;
    }
}
