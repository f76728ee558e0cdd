package callback;

import android.view.View;

/**
 * A click listener that hands the click to its binding with the id of the expression it came from.
 */
public final class ClickCallback implements View.OnClickListener {

    /**
     * One handler can serve many bound views; sourceId says which expression fired.
     */
    public interface ClickHandler {
        void onCallbackClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The id is passed back unchanged on each click.
        handler.onCallbackClick(sourceId, view);
    }
}
