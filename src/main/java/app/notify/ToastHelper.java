package app.notify;

import android.widget.Toast;

public final class ToastHelper {
    private static Toast toastRef;

    // Cancels the previous toast and remembers the given one; does not show it.
    public static void show(Toast toast) {
        // Only one toast is tracked, so the previous one is cancelled before it is replaced.
        Toast prevToast = toastRef;
        if (prevToast != null) {
            prevToast.cancel();
        }
        toastRef = toast;
    }

    public static void cancel() {
        Toast prevToast = toastRef;
        if (prevToast != null) {
            prevToast.cancel();
        }
        // Cleared even when no toast was tracked, so a second cancel does nothing.
        toastRef = null;
    }
}
