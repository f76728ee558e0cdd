/*
 * Keeps tick listeners in order of adding and, on refresh, passes each the foreground flag it
 * reads from the shared AppState.
 */
package app.timer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners told when the app moves between foreground and background.
 */
final class ListenerRegistry {

    private final AppState appState;
    private final List<TickListener> listeners = new ArrayList<>();

    ListenerRegistry(Context context, AppState appState) {
        this.appState = appState;
    }

    void addListener(TickListener listener) {
        listeners.add(listener);
    }

    void removeListener(TickListener listener) {
        listeners.remove(listener);
    }

    void refresh() {
        // Loops over a copy so a listener may add or remove listeners inside onTick without a
        // ConcurrentModificationException.
        for (TickListener listener : new ArrayList<>(listeners)) {
            listener.onTick(appState.isForeground());
        }
    }
}
