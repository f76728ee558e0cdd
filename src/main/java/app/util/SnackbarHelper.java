/*
 * Builds snackbars with centered orange text sized from the snackbar_size dimension and shows
 * them. Each step that can throw is caught and logged through Logger, so a failure gives null or
 * an unstyled snackbar instead of an exception.
 */
package app.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtavo.speakingtimer.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {
    /**
     * Returns null when view or text is null or Snackbar.make fails; if only the styling fails,
     * the snackbar is still returned with its default look.
     */
    public static Snackbar createSnackbar(View view, String text, int length) {
        if (view == null || text == null) {
            return null;
        }

        Snackbar snackbar = null;
        try {
            snackbar = Snackbar.make(view, text, length);
        } catch (Exception e) {
            Logger.logWithContext(view.getContext(), "getSnackbar ", e.getMessage());
        }

        if (snackbar == null) { return null; }

        // getDimension returns pixels, which is why the size is applied below with
        // COMPLEX_UNIT_PX.
        float snackbarSize = view.getResources().getDimension(R.dimen.snackbar_size);

        View sbView;
        try {
            sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);

            textView.setTextColor(ContextCompat.getColor(view.getContext(),
                    android.R.color.holo_orange_dark));

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, snackbarSize);
        } catch (Exception e) {
            Logger.logWithContext(view.getContext(), "getSnackbar ", e.getMessage());
        }

        return snackbar;
    }

    public static Snackbar showSnackbar(View view, String text, int length) {
        // A null text makes createSnackbar return null, so nothing is shown and null is returned.
        if (view == null) { return null; }

        Snackbar snackbar = null;
        try {
            snackbar = createSnackbar(view, text, length);
            if (snackbar != null) { snackbar.show(); }
        } catch (Exception e) {
            Logger.logWithContext(view.getContext(), "showSnackbar ", e.getMessage());
        }
        return snackbar;
    }
}
