package adapters;

import android.widget.CompoundButton;

/**
 * Sets a binding's checked-change listener on a compound button.
 */
public final class ListenerBindingAdapter {

    private ListenerBindingAdapter() {
    }

    /**
     * @param attrChange told of the change after listener, for a two-way binding; null for none
     */
    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
                                    final CompoundButton.OnCheckedChangeListener attrChange) {
        // With no attribute listener the binding's own listener is set directly, so a null
        // listener clears any earlier one.
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The binding's listener may be null while the two-way attribute still needs to
                // hear the change.
                if (listener != null) {
                    listener.onCheckedChanged(button, checked);
                }
                attrChange.onCheckedChanged(button, checked);
            }
        });
    }
}
