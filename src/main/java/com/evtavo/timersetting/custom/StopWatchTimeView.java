/*
 * Shows a stopwatch time as separate hour, minute-tens, minute, second-tens and second digit
 * pairs, using the same layout as the countdown view but with the passed-time section hidden.
 * onFinishInflate creates the digit pairs and applies the colour states and typeface, so setDigits
 * only works after inflation has finished. setColor and setTextFont later replace the colour
 * states or the font on the whole time layout.
 */
package com.evtavo.timersetting.custom;

import font.FontManager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.ThemeUtils;

import app.util.ViewHelper;

import app.timer.AppSettings;

/**
 * Widget to display the hmmss format time.
 */
public class StopWatchTimeView extends LinearLayout {
    private DigitViewPair hourDigits;
    private DigitViewPair min10Digits;
    private DigitViewPair minDigits;
    private DigitViewPair sec10Digits;
    private DigitViewPair secDigits;
    private TextView hourText, hourFromText, secText, secFromText, sec10Text, sec10FromText,min10Text,
            min10FromText, minText, minFromText;

    private Context context;
    private ColorStateList colorStates;
    private Typeface typeface;

    public StopWatchTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.z_timer_time_view, this);
    }

    /**
     * Each of mins and sec is split into a tens pair and a ones pair, so each must stay in 0..59.
     * For example, mins 47 and sec 5 show as 4, 7, 0 and 5. Hours go whole into a single pair.
     * Every call passes false, the same flag the countdown view passes when it draws without
     * animation.
     */
    public void setDigits(final int hours, final int mins, final int sec) {
        hourDigits.setDigit(hours, false);
        min10Digits.setDigit(mins / 10, false);
        minDigits.setDigit(mins % 10, false);
        sec10Digits.setDigit(sec / 10, false);
        secDigits.setDigit(sec % 10, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.timer_passed_layout).setVisibility(GONE);

        hourText = (TextView) findViewById(R.id.timer_hour_text);
        hourFromText= (TextView) findViewById(R.id.timer_hour_text_from);
        hourDigits = new DigitViewPair(hourText, hourFromText);

        min10Text = (TextView) findViewById(R.id.timer_min10_text);
        min10FromText = (TextView) findViewById(R.id.timer_min10_text_from);
        min10Digits = new DigitViewPair(min10Text, min10FromText);

        minText = (TextView) findViewById(R.id.timer_min_text);
        minFromText = (TextView) findViewById(R.id.timer_min_text_from);
        minDigits = new DigitViewPair(minText, minFromText);

        sec10Text = (TextView) findViewById(R.id.timer_sec10_text);
        sec10FromText = (TextView) findViewById(R.id.timer_sec10_text_from);
        sec10Digits = new DigitViewPair(sec10Text, sec10FromText);

        secText = (TextView) findViewById(R.id.timer_sec_text);
        secFromText = (TextView) findViewById(R.id.timer_sec_text_from);
        secDigits = new DigitViewPair(secText, secFromText);

        // The first state set matches only when the view is neither activated nor pressed and
        // gives the stopwatch colour. The WILD_CARD entry matches everything else and gives the
        // theme accent.
        int colorActivated = ThemeUtils.getAttrColor(context, R.attr.colorAccent);
        int colorNormal = AppSettings.getInstance().getStopwatchColor();
        colorStates = new ColorStateList(new int[][] { new int[] {
                -android.R.attr.state_activated,
                -android.R.attr.state_pressed
        },
                StateSet.WILD_CARD}, new int[]{ colorNormal, colorActivated } );
        // secText is given its own ColorStateList instance with the same two colours.
        secText.setTextColor( new ColorStateList(new int [][] {
                new int[] { -android.R.attr.state_activated, -android.R.attr.state_pressed },
                StateSet.WILD_CARD },
                new int[] { colorNormal, colorActivated }));
        // The font comes from the current FontManager typeface, not from a per-view setting.
        typeface = FontManager.getInstance().getCurrentTypeface();

        ViewGroup viewGroup = findViewById(R.id.time_view_layout);
        ViewHelper.setTextColor2(viewGroup, colorStates);
        ViewHelper.setTextTypeface(viewGroup,typeface);
    }

    /**
     * Rebuilds the same two-colour state list with the given normal colour. The accent is read
     * again from the theme each time.
     */
    public void setColor(int color) {
        int colorActivated = ThemeUtils.getAttrColor(context, R.attr.colorAccent);
        colorStates = new ColorStateList(new int[][] { new int[] {
                -android.R.attr.state_activated,
                -android.R.attr.state_pressed
        },
                StateSet.WILD_CARD}, new int[]{ color, colorActivated } );
        ViewHelper.setTextColor2(findViewById(R.id.time_view_layout), colorStates);
    }

    private void setTextStyle(TextView view) {
    }

    public void setTextFont(Typeface typeFace) {
        typeface = typeFace;
        ViewGroup viewGroup = findViewById(R.id.time_view_layout);
        ViewHelper.setTextTypeface(viewGroup,typeface);
    }

}
