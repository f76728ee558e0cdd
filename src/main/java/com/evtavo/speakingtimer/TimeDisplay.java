package com.evtavo.speakingtimer;

import android.text.format.DateUtils;
import android.widget.TextView;

/**
 * Shows a length of time in a text view as m:ss or h:mm:ss.
 */
public final class TimeDisplay {

    private final TextView textView;

    public TimeDisplay(TextView textView) {
        this.textView = textView;
    }

    /**
     * Whole seconds are shown; a negative time shows as its size. The view is left alone while the
     * shown text stays the same, so a caller may update it many times a second.
     */
    public void setTimeMillis(long millis) {
        // Cut to whole seconds before formatting, e.g. -61500 ms becomes 61 s and shows as 1:01.
        String text = DateUtils.formatElapsedTime(Math.abs(millis) / 1000L);
        // Compared by content, so setText and its relayout happen only when the second changes.
        if (!text.contentEquals(textView.getText())) {
            textView.setText(text);
        }
    }
}
