package customadapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Sets a bound value on the check boxes and switches a layout holds.
 */
public final class CheckedBindingAdapter {

    private CheckedBindingAdapter() {
    }

    public static void bind(ViewGroup layout, boolean checked) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // CompoundButton is tested first, and any other ViewGroup is searched in turn, so
            // buttons at any depth get the value.
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                bind((ViewGroup) child, checked);
            }
        }
    }
}
