/*
 * Keeps only a weak reference to the last snackbar passed to show(), so dismiss() can close it
 * later; dismiss() does nothing once that snackbar is collected or already dismissed here.
 */
package app.notify;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarHelper {
    private static WeakReference<Snackbar> snackbarRef;

    public static void show(Snackbar snackbar) {
        snackbarRef = new WeakReference<>(snackbar);
        snackbar.show();
    }

    public static void dismiss() {
        WeakReference<Snackbar> weakReference = snackbarRef;
        Snackbar snackbar = weakReference == null ? null : weakReference.get();
        if (snackbar != null) {
            snackbar.dismiss();
            snackbarRef = null;
        }
    }
}
