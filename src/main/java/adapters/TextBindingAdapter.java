package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Sets a binding's text on a text view.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /**
     * Leaves the view alone when the text is unchanged, so a rebind does not reset its layout.
     */
    public static void setText(TextView view, CharSequence text) {
        // TextUtils.equals compares characters only, so text that differs just in spans or
        // CharSequence type counts as unchanged.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
