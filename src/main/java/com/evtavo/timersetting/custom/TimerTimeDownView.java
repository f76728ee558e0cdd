/*
 * Displays a countdown timer and also serves as a time input. The digits array holds the time
 * being edited, as six decimal digits. Swipes or addTimeSeconds change it, and getTimeInMillis
 * converts it to milliseconds. updateFromTimer draws a live CountdownTimer instead: the rounded
 * remaining time, the elapsed time and length, blinking, and state-dependent activation and
 * accessibility. Touches on the digit texts go to TimerTouchListener. It starts or pauses the
 * timer in AppSettings slot 1, or falls back to swipe editing when that slot has no timer.
 * cachedTimerData is static, so every instance shares one name and colour, and reset clears it.
 * Edits that make the time become zero or non-zero notify the FabContainer.
 */
package com.evtavo.timersetting.custom;

import static android.text.format.DateUtils.HOUR_IN_MILLIS;
import static android.text.format.DateUtils.MINUTE_IN_MILLIS;
import static android.text.format.DateUtils.SECOND_IN_MILLIS;

import font.FontManager;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.evtavo.speakingtimer.AccessibilityHelper;
import com.evtavo.speakingtimer.FabContainer;
import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.TimeDisplay;

import app.renledex.RenleDex;

import java.io.Serializable;
import java.util.Arrays;

import app.util.Logger;
import app.util.ViewHelper;

import app.timer.AppSettings;
import app.timer.CountdownTimer;

/**
 * Widget to display hhmmss format time.
 */
public class TimerTimeDownView  extends LinearLayout {

    private DigitViewPair hourDigits;
    private DigitViewPair min10Digits;
    private DigitViewPair minDigits;
    private DigitViewPair sec10Digits;
    private DigitViewPair secDigits;
    private TextView hourText, hourFromText, secText, secFromText, sec10Text, sec10FromText,min10Text,
            min10FromText, minText, minFromText, labelText, passedText, lengthText;
    private TimeDisplay passedDigits, lengthDigits;
    static int lastSecond = 1;

    /**
     * Slot order, low to high: 0 second ones, 1 second tens, 2 minute ones, 3 minute tens, 4 hour
     * ones, 5 hour tens. The swipe listeners change slots 0 to 4 only. addTimeSeconds and setState
     * also write slot 5.
     */
    private final int[] digits = {0, 0, 0, 0, 0, 0};
    /**
     * Static, so it is shared by all instances and outlives a single view. Null means no timer
     * data is set, and the getters then fall back to the defaults.
     */
    private static RenleDex cachedTimerData = null;
    /**
     * Starts as null, so the first updateFromTimer call always applies the state-specific setup.
     * Later calls apply it only when the state changes.
     */
    private CountdownTimer.State lastState;
    private Context context;
    private ViewGroup timeViewLayout;
    private ViewGroup digitsLayout;
    private View passedLayout;
    private FabContainer fabContainer;

    ColorStateList colorStates;
    Typeface typeface;

    public TimerTimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.z_timer_time_view, this);

    }
    /**
     * The id of the tapped or swiped text picks the slot. Each slot wraps from 9 to 0 with no
     * carry, so second ones 9 becomes 0 and second tens is left alone. hasTime is sampled first so
     * the FAB is updated only when the total crosses zero. An unmatched id changes nothing but
     * still redraws. This path draws with animate false.
     */
    private View.OnClickListener incrementListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            final boolean hasTime = hasTime();
            switch (view.getId()) {
                case R.id.timer_sec_text:
                case R.id.timer_sec_text_from:
                    digits[0] = digits[0] == 9 ? 0 : digits[0]+1;
                    break;
                case R.id.timer_sec10_text:
                case R.id.timer_sec10_text_from:
                    digits[1] = digits[1] == 9 ? 0 : digits[1]+1;
                    break;
                case R.id.timer_min_text:
                case R.id.timer_min_text_from:
                    digits[2] = digits[2] == 9 ? 0 : digits[2]+1;
                    break;
                case R.id.timer_min10_text:
                case R.id.timer_min10_text_from:
                    digits[3] = digits[3] == 9 ? 0 : digits[3]+1;
                    break;
                case R.id.timer_hour_text:
                case R.id.timer_hour_text_from:
                    digits[4] = digits[4] == 9 ? 0 : digits[4]+1;
                    break;
            }
            drawDigits(false);
            if (hasTime() != hasTime) {
                updateFab();
            }
        }
    };

    /**
     * Wraps from 0 to 9 with no borrow. Unlike increment, an unknown id returns before any redraw,
     * and a change is drawn with animation.
     */
    private View.OnClickListener decrementListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            final boolean hasTime = hasTime();
            switch (view.getId()) {
                case R.id.timer_sec_text:
                case R.id.timer_sec_text_from:
                    digits[0] = digits[0] != 0 ? digits[0]-1 : 9;
                    break;
                case R.id.timer_sec10_text:
                case R.id.timer_sec10_text_from:
                    digits[1] = digits[1] != 0 ? digits[1]-1 : 9;
                    break;
                case R.id.timer_min_text:
                case R.id.timer_min_text_from:
                    digits[2] = digits[2] != 0 ? digits[2]-1 : 9;
                    break;
                case R.id.timer_min10_text:
                case R.id.timer_min10_text_from:
                    digits[3] = digits[3] != 0 ? digits[3]-1 : 9;
                    break;
                case R.id.timer_hour_text:
                case R.id.timer_hour_text_from:
                    digits[4] = digits[4] != 0 ? digits[4]-1 : 9;
                    break;
                default:
                    // No digit changed, so nothing to redraw
                    return;
            }
            redrawDigits();
            if (hasTime() != hasTime) {
                updateFab();
            }
        }
    };

    /**
     * Positions from the last ACTION_DOWN and the latest ACTION_MOVE, in view coordinates where y
     * grows downward.
     */
    float downX, downY;
    float moveX, moveY;
    /**
     * Returns true for DOWN and MOVE so the view keeps getting the gesture, and the view is dimmed
     * while it is held. On UP or CANCEL it restores the alpha and picks a digit listener from the
     * vertical travel.
     */
    View.OnTouchListener swipeListener = new View.OnTouchListener() {
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            Logger.logTagged("[TimerTimeDownView] ", "onTouch swipe performed action: " + action);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    moveX = downX = event.getX();
                    moveY = downY = event.getY();
                    view.setAlpha(0.3f); // Partially transparent
                    Logger.logTagged("[TimerTimeDownView] ", "Action was DOWN x,y= "+downX+","+downY);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    Logger.logTagged("[TimerTimeDownView] ", "Action was MOVE x,y= "+event.getX() +", " +event.getY());
                    moveX = event.getX();
                    moveY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Logger.logTagged("[TimerTimeDownView] ", "Action was ACTION_CANCEL swipe performed: "+downY+", "+moveY);

                    view.setAlpha(1.0f); // Fully opaque

                    View.OnClickListener swipeListener = null;
                    // Downward travel of more than 5 px decrements; any upward travel at all
                    // increments. A tap with no move keeps moveY at downY.
                    if (5 < (moveY - downY) ) {
                        Logger.logDebug("[TimerTimeDownView] Up to Down swipe performed: "+downY+", "+moveY);
                        swipeListener = decrementListener;
                    } else if (0 < (downY - moveY)) {
                        Logger.logDebug("[TimerTimeDownView] Down to Up swipe performed: "+downY+", "+moveY);
                        swipeListener = incrementListener;
                    } else {
                        return true;
                    }

                    // The touched view is passed on so its id selects the digit to change.
                    swipeListener.onClick(view);
                    break;
                default:
                    return true;
            }
            return false;
        }
    };

    /**
     * The timer always comes from the fixed AppSettings index 1. A null result switches touches to
     * swipe editing.
     */
    private CountdownTimer getTimer() {
        return AppSettings.getInstance().getTimer(1);
    }

    /**
     * The exact-alarm check runs only on API 34 and up. Older versions always report true.
     */
    private boolean canScheduleAlarms(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            return am.canScheduleExactAlarms();
        }
        return true;
    }
    /**
     * Opens the system screen for granting exact alarms to this package. FLAG_ACTIVITY_NEW_TASK is
     * needed because the context need not be an Activity.
     */
    private void requestExactAlarmPermission(Context context) {
        String appPackageName = context.getPackageName();
        Uri uri = Uri.parse("package:" + appPackageName);
        Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Does nothing until setFabContainer has been called.
     */
    private void updateFab() {
        if (fabContainer != null) {
            fabContainer.updateFab(FabContainer.FAB_SHRINK_AND_EXPAND);
        }
    }

    private void redrawDigits() {
        drawDigits(true);
    }

    /**
     * Rebuilds seconds, minutes and hours from the slots, then splits minutes and seconds back
     * into pairs. For example, digits {3,2,5,4,1,0} give sec 23, mins 45 and hours 1, shown as 1,
     * 4, 5, 2, 3.
     */
    private void drawDigits(boolean animate) {
        final int sec = digits[1] * 10 + digits[0];
        final int mins = digits[3] * 10 + digits[2];
        final int hours = digits[5] * 10 + digits[4];
        hourDigits.setDigit(hours, animate);
        min10Digits.setDigit(mins / 10, animate);
        minDigits.setDigit(mins % 10, animate);
        sec10Digits.setDigit(sec / 10, animate);
        secDigits.setDigit(sec % 10, animate);
    }

    private void setTextStyle(TextView view) {
        view.setTextColor( colorStates );
    }

    /**
     * Returns a copy, so later edits do not change a saved state. setState reads it back.
     */
    public Serializable getState() {
        return Arrays.copyOf(digits, digits.length);
    }
    /**
     * Example: 1 h 2 min 3 s gives 3000 + 120000 + 3600000 = 3723000 ms. The long constants keep
     * the products from overflowing int.
     */
    public long getTimeInMillis() {
        final int hours = digits[5] * 10 + digits[4];
        final int mins = digits[3] * 10 + digits[2];
        final int sec = digits[1] * 10 + digits[0];
        return sec * SECOND_IN_MILLIS + mins * MINUTE_IN_MILLIS + hours * HOUR_IN_MILLIS;
    }

    /**
     * Falls back to the app accent colour when no timer data is cached.
     */
    public int getTimerColor() {
        if ( cachedTimerData == null) {
            return AppSettings.getInstance().getAccentColor();
        } else {
            return cachedTimerData.getColor();
        }
    }
    /**
     * The cached name and colour with the seconds the digits show now.
     */
    public RenleDex getTimerData() {
        // Whole seconds come from the digits, with the fraction dropped. The first call with an
        // empty cache fills the static cache with an empty name. After that, getTimerColor and
        // getTimerLabel read that object instead of their defaults. A new object is returned each
        // call.
        int seconds = (int)(getTimeInMillis()/SECOND_IN_MILLIS);
        if ( cachedTimerData == null )  {
            cachedTimerData = new RenleDex("", seconds);
        }
        return new RenleDex(cachedTimerData.getName(), seconds, cachedTimerData.getColor());
    }

    public String getTimerLabel() {
        if ( cachedTimerData == null) {
            return "";
        } else {
            return cachedTimerData.getName();
        }
    }

    /**
     * Add the given number of seconds to the displayed time.
     */
    public void addTimeSeconds(final int timeSec) {
        Logger.logInfo("[TimerTimeDownView] addTimeSeconds() mInputPointer: "+timeSec);
        // A negative amount is rejected before any digit changes.
        if (timeSec < 0) {
            throw new IllegalArgumentException("Invalid digit: " + timeSec);
        }

        final boolean hasTime = hasTime();
        // The sum is renormalised, so carries move into higher units. For example, 0:59:50 plus 15
        // s gives 3605000 ms, which becomes hours 1, minutes 0 and seconds 5, so digits are
        // {5,0,0,0,1,0}. timeSec times SECOND_IN_MILLIS is long arithmetic.
        long timeInMilis = getTimeInMillis() + timeSec * SECOND_IN_MILLIS;
        final int hoursDig = (int)(timeInMilis / HOUR_IN_MILLIS);
        timeInMilis = timeInMilis % HOUR_IN_MILLIS;

        final int minsDig = (int)(timeInMilis / MINUTE_IN_MILLIS);
        timeInMilis = timeInMilis % MINUTE_IN_MILLIS;

        final int secsDig = (int)(timeInMilis / SECOND_IN_MILLIS);
        timeInMilis = timeInMilis % SECOND_IN_MILLIS;

        digits[0] = secsDig % 10;
        digits[1] = secsDig / 10;

        digits[2] = minsDig % 10;
        digits[3] = minsDig / 10;

        // Hours above 9 spill into slot 5. For example, 12 h gives slot 4 = 2 and slot 5 = 1.
        digits[4] = hoursDig % 10;
        digits[5] = hoursDig / 10;

        redrawDigits();

        // Both conditions must hold. Because canScheduleAlarms reports true below API 34, the
        // settings screen opens only on API 34 and up when exact alarms are not allowed.
        if ( !canScheduleAlarms(context)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
            requestExactAlarmPermission(context);
        }

        if (hasTime() != hasTime) {
            updateFab();
        }
    }

    /**
     * @return true if the TimerTimeDownView consists any non-zero digit
     */
    public boolean hasTime() {
        return getTimeInMillis() > 0;
    }


    /**
     * Reset the timer. Will reset the
     * system to the state where no digit has been pressed.
     */
    public void reset() {
        // Clearing the cache as well makes getTimerColor and getTimerLabel return the defaults
        // again.
        Arrays.fill(digits, 0);
        redrawDigits();
        cachedTimerData= null;
        labelText.setText("");
    }

    /**
     * Change the view to reflect the current state of the timer.
     *
     * @param timer the timer model who's state to represent
     */
    public void updateFromTimer(final CountdownTimer timer) {
        if (timer == null) {
            return;
        }

        final boolean neg;
        final long millis = timer.getRemainingTime();
        int hours, minutes;
        // Overtime, a negative remaining time, is shown as its absolute value, and neg records the
        // sign.
        final long hms = (neg = millis < 0) ? millis * -1 : millis;
        int remainderMillis = (int) (hms % SECOND_IN_MILLIS);
        long hms1 = hms;
        hours = (int) (hms1 / (HOUR_IN_MILLIS ));
        hms1 %= HOUR_IN_MILLIS;
        minutes = (int) (hms1 / (MINUTE_IN_MILLIS));
        hms1 %= MINUTE_IN_MILLIS;
        final int seconds = (int) (hms1 / (SECOND_IN_MILLIS));

        int timeSeconds = seconds;
        // Only a positive time is rounded up, and the carry moves through minutes and hours. For
        // example, 61200 ms is 1 min 1 s plus 200 ms and shows 1:02. 59500 ms rounds 59 s up to 60
        // and shows 1:00. Negative times are truncated instead.
        if (!neg) {
            // Round up, drop the milliseconds that the user can't see
            if (remainderMillis != 0) {
                ++timeSeconds;
                if (timeSeconds == 60) {
                    ++minutes;
                    if (minutes == 60) {
                        ++hours;
                        minutes = 0;
                    }
                    timeSeconds = 0;
                }
            }
        }

        hourDigits.updateDigit( hours);
        min10Digits.updateDigit(minutes / 10);
        minDigits.updateDigit(minutes % 10);
        sec10Digits.updateDigit(timeSeconds / 10);
        secDigits.updateDigit(timeSeconds % 10);

        // The passed and length texts stay invisible until the timer leaves its reset state. The
        // elapsed time is shown one second lower and clamped at zero: 1500 ms shows 500 ms and 800
        // ms shows 0.
        if ( !timer.isReset() ) {
            passedLayout.setVisibility(View.VISIBLE);
            passedDigits.setTimeMillis(  timer.getElapsedTime() >= SECOND_IN_MILLIS ? timer.getElapsedTime()-SECOND_IN_MILLIS:0);
            lengthDigits.setTimeMillis( timer.getLength());
        }

        final int second = (int) (hms / SECOND_IN_MILLIS);
        // The phase comes from the uptime clock. An expired timer hides all digits and a paused
        // one hides only the seconds pair. No blinking happens while secText is pressed.
        final int milliseconds = (int) (SystemClock.elapsedRealtime() % SECOND_IN_MILLIS);
        // Blink the digits during the first half of each second
        if ((timer.isPaused() || timer.isExpired())
                && milliseconds < 500
                && !secText.isPressed()) {
            if (timer.isExpired()) {
                ViewHelper.setTextAlpha(digitsLayout, 0.0f);
            } else if (timer.isPaused()) {
                secText.setAlpha(0f);
                sec10Text.setAlpha(0f);
            }
        } else {
            ViewHelper.setTextAlpha(digitsLayout, 1.0f);
        }

        if (timer.getState() != lastState) {
            lastState = timer.getState();
            final Context context = getContext();
            // state changed
            switch (lastState) {
                // The digits are deactivated, so they take the normal colour, and the seconds text
                // is announced as pause.
                case RUNNING:
                case COUNTDOWN:
                    final String plusOneText = context.getString(R.string.timer_plus_one);
                    secText.setActivated(false);
                    ViewHelper.setTextActivated(timeViewLayout, false);

                    secText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                    ViewCompat.setAccessibilityDelegate(secText,
                            new AccessibilityHelper.AccessibleLabel(context.getString(R.string.timer_pause)));
                    break;
                // The seconds text is made clickable again and announced as start.
                case RESET:
                case PAUSED:
                    secText.setClickable(true);
                    ViewHelper.setTextActivated(timeViewLayout, false);
                    secText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                    ViewCompat.setAccessibilityDelegate(secText,
                            new AccessibilityHelper.AccessibleLabel(context.getString(R.string.timer_start),
                                    true));
                    break;
                // Activated digits take the accent colour through the WILD_CARD entry. The seconds
                // text stops being clickable and is hidden from accessibility.
                case EXPIRED:
                case MISSED:
                    final String plusOneText1 = context.getString(R.string.timer_plus_one);
                    secText.setClickable(false);
                    ViewHelper.setTextActivated(timeViewLayout, true);
                    secText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                    break;
            }
        }
        lastSecond = second;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        hourText = (TextView) findViewById(R.id.timer_hour_text);
        hourFromText= (TextView) findViewById(R.id.timer_hour_text_from);
        hourDigits = new DigitViewPair(hourText, hourFromText);

        min10Text = (TextView) findViewById(R.id.timer_min10_text);
        min10FromText = (TextView) findViewById(R.id.timer_min10_text_from);
        min10Digits = new DigitViewPair(min10Text, min10FromText);

        minText = (TextView) findViewById(R.id.timer_min_text);
        minFromText = (TextView) findViewById(R.id.timer_min_text_from);
        minDigits = new DigitViewPair(minText, minFromText);

        lengthText = (TextView) findViewById(R.id.timer_length_tv);
        lengthDigits = new TimeDisplay(lengthText);

        passedText = (TextView) findViewById(R.id.timer_passed_tv);
        passedDigits = new TimeDisplay(passedText);
        passedLayout = findViewById(R.id.timer_passed_layout);
        // The passed section is INVISIBLE, not GONE, so it keeps its space until updateFromTimer
        // shows it.
        passedLayout.setVisibility(View.INVISIBLE);

        sec10Text = (TextView) findViewById(R.id.timer_sec10_text);
        sec10FromText = (TextView) findViewById(R.id.timer_sec10_text_from);

        sec10Digits = new DigitViewPair(sec10Text, sec10FromText);

        secText = (TextView) findViewById(R.id.timer_sec_text);
        secFromText = (TextView) findViewById(R.id.timer_sec_text_from);
        secDigits = new DigitViewPair(secText, secFromText);

        labelText = (TextView) findViewById(R.id.label_tv);

        typeface = FontManager.getInstance().getTypeface(AppSettings.getInstance().getTimerDigits());
        timeViewLayout = findViewById(R.id.time_view_layout);
        digitsLayout = findViewById(R.id.time_digits_layout);

        // Because the cache is static, a newly inflated view takes its colour and label from the
        // last timer data set in any instance.
        int color = getTimerColor();
        setViewColor(color);

        labelText.setText(getTimerLabel());
        ViewHelper.setTextTypeface(timeViewLayout,typeface);
        // Every text in the time layout gets a TimerTouchListener, which hands off to swipe
        // editing when slot 1 has no timer.
        ViewHelper.setTextTouchListener(timeViewLayout, new TimerTouchListener());
    }

    public void setFabContainer(FabContainer fabContainer) {
        this.fabContainer = fabContainer;
    }


    /**
     * The cast throws ClassCastException for anything other than an int array. A null array, or
     * one whose length is not six, is ignored and leaves the digits as they were.
     */
    public void setState(Serializable restoredState) {
        final int[] savedNumbers = (int[]) restoredState;
        if (savedNumbers != null && digits.length == savedNumbers.length) {
            for (int i = 0; i < digits.length; i++) {
                digits[i] = savedNumbers[i];
            }
            redrawDigits();
        }
    }

    public void setTextFont(Typeface typeFace) {
        typeface = typeFace;
        ViewGroup viewGroup = findViewById(R.id.time_view_layout);
        ViewHelper.setTextTypeface(viewGroup,typeface);
    }

    /**
     * reset clears the digits and cache first, so addTimeSeconds adds onto zero and the digits
     * become exactly the stored seconds, normalised. The cache is set last, so passing null leaves
     * it empty. The FAB is updated whenever the loaded time is non-zero.
     */
    public void setTimerData(RenleDex timerData) {
        reset();
        if (timerData != null) {
            setViewColor(timerData.getColor());
            addTimeSeconds(timerData.getSeconds());
            labelText.setText(timerData.getName());
        }

        cachedTimerData = timerData;
        if (hasTime()) {
            updateFab();
        }
    }

    /**
     * The normal colour is used when neither activated nor pressed. Anything else gets the accent
     * from AppSettings, not the theme attribute used by the stopwatch view.
     */
    public void setViewColor(int color) {
        int colorActivated = AppSettings.getInstance().getAccentColor();
        colorStates = new ColorStateList(new int[][] { new int[] {
                -android.R.attr.state_activated,
                -android.R.attr.state_pressed
        },
                StateSet.WILD_CARD}, new int[]{ color, colorActivated } );
        ViewGroup viewGroup = findViewById(R.id.time_view_layout);
        ViewHelper.setTextColor2(viewGroup, colorStates);
    }
    /**
     * With a timer present, every action except ACTION_UP is consumed. On UP, a paused or stopped
     * timer is started and a running one is paused, and false is returned. Without a timer, every
     * event goes to swipeListener so the digits can be edited.
     */
    private final class TimerTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            final CountdownTimer timer = getTimer();
            if (timer != null) {
                final int action = event.getAction();
                switch (action) {
                    default:
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (timer.isPaused() || timer.isStopped()) {
                            AppSettings.getInstance().startTimerNow(timer);
                        } else if (timer.isRunning()) {
                            AppSettings.getInstance().pauseTimer(timer);
                        }
                        return false;
                }
            } else {
                return swipeListener.onTouch(view, event);
            }
        }
    }
}
