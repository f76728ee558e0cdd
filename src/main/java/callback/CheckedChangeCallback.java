package callback;

import android.widget.CompoundButton;

/**
 * A checked-change listener that hands the change to its binding with the id of the expression it
 * came from.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {

    /**
     * One handler can serve many bound views; sourceId tells them apart.
     */
    public interface CheckedHandler {
        void onCallbackCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }

    private final CheckedHandler handler;
    private final int sourceId;

    public CheckedChangeCallback(CheckedHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The id given at construction is passed back unchanged with each change.
        handler.onCallbackCheckedChanged(sourceId, button, checked);
    }
}
