package com.evtavo.speakingtimer.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The setup part of the timer screen: the digits to enter a time in, with the buttons that add to
 * it, stacked top to bottom.
 */
public class TimerSetupView extends LinearLayout {

    public TimerSetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any orientation given in the layout XML.
        setOrientation(VERTICAL);
    }
}
