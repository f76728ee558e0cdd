/*
 * Builds a clock face from separate hour, tens-of-minute, minute, tens-of-second and second text
 * views. After inflation it pairs each digit's current view with its "from" view in a
 * DigitViewPair, wraps the length and passed labels in TimeDisplay helpers, and paints everything
 * under time_view_layout with one typeface and one color list. setTextFont and setTimesTextColor
 * later re-apply a new typeface or color to that same subtree.
 */
package com.evtavo.timersetting.custom;

import font.FontManager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ViewHelper;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.ThemeUtils;
import com.evtavo.speakingtimer.TimeDisplay;

import app.timer.AppSettings;

public class TimerTimeView extends LinearLayout {

    private TimeDisplay passedHelper;
    private TimeDisplay lengthHelper;
    private TextView minText;
    private TextView minFromText;
    private DigitViewPair minFlip;
    private TextView minTensText;
    private TextView minTensFromText;
    private DigitViewPair minTensFlip;
    private TextView hourText;
    private TextView hourFromText;
    private DigitViewPair hourFlip;
    private TextView secText;
    private TextView secFromText;
    private DigitViewPair secFlip;
    private TextView secTensText;
    private TextView secTensFromText;
    private DigitViewPair secTensFlip;
    private ColorStateList textColors;
    private TextView passedText;
    private TextView lengthText;
    private View passedLayout;
    /**
     * Kept from the constructor because onFinishInflate needs it to resolve the theme accent and
     * the cyan resource color.
     */
    private Context context;
    private Typeface typeface;

    public TimerTimeView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
    }

    /**
     * Uses whatever typeface and color list the fields hold at call time.
     */
    private void setTextStyle(TextView text) {
        text.setTypeface(typeface);
        text.setTextColor(textColors);
    }

    @Override
    protected void onFinishInflate() {
        // The children declared in the layout XML are attached by the time this callback runs,
        // which is why every findViewById lookup happens here rather than in the constructor.
        super.onFinishInflate();
        hourText = findViewById(R.id.timer_hour_text);
        hourFromText = findViewById(R.id.timer_hour_text_from);
        hourFlip = new DigitViewPair(hourText, hourFromText);

        minTensText = findViewById(R.id.timer_min10_text);
        minTensFromText = findViewById(R.id.timer_min10_text_from);
        minTensFlip = new DigitViewPair(minTensText, minTensFromText);

        minText = findViewById(R.id.timer_min_text);
        minFromText = findViewById(R.id.timer_min_text_from);
        minFlip = new DigitViewPair(minText, minFromText);
        lengthText = findViewById(R.id.timer_length_tv);
        lengthHelper = new TimeDisplay(lengthText);
        passedText = findViewById(R.id.timer_passed_tv);
        passedHelper = new TimeDisplay(passedText);
        passedLayout = findViewById(R.id.timer_passed_layout);

        secTensText = findViewById(R.id.timer_sec10_text);
        secTensFromText = findViewById(R.id.timer_sec10_text_from);
        secTensFlip = new DigitViewPair(secTensText, secTensFromText);

        secText = findViewById(R.id.timer_sec_text);
        secFromText = findViewById(R.id.timer_sec_text_from);
        secFlip = new DigitViewPair(secText, secFromText);

        int colorAccentColor = ThemeUtils.getAttrColor(context, R.attr.colorAccent);
        int cyan = androidx.core.content.ContextCompat.getColor(context, R.color.color_cyan);

        // Android picks the first state spec that matches. A view that is neither activated nor
        // pressed matches the first row and shows cyan. An activated or pressed view falls through
        // to the empty row, which matches anything, and shows the accent color. The empty row must
        // stay last or it would shadow the first.
        final ColorStateList csl = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_activated, -android.R.attr.state_pressed},
                new int[0]
        }, new int[]{
                cyan,
                colorAccentColor
        });
        secText.setTextColor(csl);

        textColors = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_activated, -android.R.attr.state_pressed},
                new int[0]
        }, new int[]{
                cyan,
                colorAccentColor
        });

        // The digit typeface is looked up through FontManager from the timer-digits setting in
        // AppSettings, and kept in a field so later styling can reuse it.
        typeface = FontManager.getInstance().getTypeface(AppSettings.getInstance().getTimerDigits());
        ViewGroup viewGroup = findViewById(R.id.time_view_layout);
        ViewHelper.setTextColor2(viewGroup, textColors);
        ViewHelper.setTextTypeface(viewGroup, typeface);
    }

    /**
     * Replaces the stored typeface and re-applies it to the time_view_layout subtree, leaving
     * colors untouched.
     */
    public void setTextFont(Typeface typeface) {
        this.typeface = typeface;
        ViewHelper.setTextTypeface((ViewGroup) findViewById(R.id.time_view_layout), this.typeface);
    }

    /**
     * Both rows get the same color, so the digits keep it whether idle, pressed or activated;
     * passing red, for example, gives red in every state.
     */
    public void setTimesTextColor(int color) {
        textColors = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_activated, -android.R.attr.state_pressed},
                new int[0]
        }, new int[]{
                color, color
        });
        ViewHelper.setTextColor2((ViewGroup) findViewById(R.id.time_view_layout), textColors);
    }
}
