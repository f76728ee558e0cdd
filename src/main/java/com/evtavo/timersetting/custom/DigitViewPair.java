package com.evtavo.timersetting.custom;

import android.widget.TextView;

import app.util.ViewHelper;

/**
 * One digit of a time display: the view that shows it, and a second view that holds the digit it
 * changes from while the change is animated.
 */
public class DigitViewPair {
    private final TextView digitView;
    private final TextView fromView;

    public DigitViewPair(TextView digitView, TextView fromView) {
        this.digitView = digitView;
        this.fromView = fromView;
    }

    /**
     * Shows the digit. With animate set and a changed digit, the old one slides down out of the
     * "from" view while the new one slides down in.
     */
    public void setDigit(int digit, boolean animate) {
        String text = String.valueOf(digit);
        CharSequence old = digitView.getText();
        // An unchanged digit returns early, so a running timer animates only the digits that
        // changed.
        if (text.contentEquals(old)) {
            return;
        }
        digitView.setText(text);
        if (animate) {
            // old was read before setText, so fromView shows the previous digit rather than the
            // new one.
            fromView.setText(old);
            ViewHelper.slideDownOut(fromView);
            ViewHelper.slideDownIn(digitView);
        }
    }

    /** Follows a running timer: a digit that changed is animated in. */
    public void updateDigit(int digit) {
        setDigit(digit, true);
    }
}
