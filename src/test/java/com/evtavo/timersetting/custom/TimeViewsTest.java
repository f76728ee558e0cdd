/*
 * Robolectric tests that build the stopwatch and timer digit views inside an activity using the
 * app theme, and check the digit text, the typeface and the text colours in the default, activated
 * and pressed states. The shown() helper joins the five digit TextViews' text with single spaces.
 */
package com.evtavo.timersetting.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import font.FontManager;

import app.timer.AppSettings;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimeViewsTest {
  /**
   * The order is hours, tens of minutes, minutes, tens of seconds and seconds, which is the order
   * shown() joins them in.
   */
  private static final int[] DIGITS = {R.id.timer_hour_text, R.id.timer_min10_text,
      R.id.timer_min_text, R.id.timer_sec10_text, R.id.timer_sec_text};

  private static Activity activity() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
    // The theme is set before setup(), so theme attributes such as colorAccent resolve in the
    // views built later.
    controller.get().setTheme(R.style.AppTheme);
    return controller.setup().get();
  }

  private static String shown(View view) {
    StringBuilder text = new StringBuilder();
    for (int id : DIGITS) {
      text.append(((TextView) view.findViewById(id)).getText()).append(' ');
    }
    return text.toString().trim();
  }

  @Test
  public void stopWatchViewShowsDigitsInItsFontAndColours() {
    Activity activity = activity();
    StopWatchTimeView view = new StopWatchTimeView(activity, null);
    // Called directly because the view is constructed in code instead of being inflated from XML.
    view.onFinishInflate();
    // 1 hour, 7 minutes and 42 seconds split into the digits 1, 0, 7, 4 and 2.
    view.setDigits(1, 7, 42);
    assertEquals("1 0 7 4 2", shown(view));
    assertEquals(View.GONE, view.findViewById(R.id.timer_passed_layout).getVisibility());

    TextView min = view.findViewById(R.id.timer_min_text);
    assertSame(FontManager.getInstance().getCurrentTypeface(), min.getTypeface());
    view.setColor(Color.RED);
    assertEquals(Color.RED, min.getCurrentTextColor());
    min.setActivated(true);
    // The activated state shows the theme's colorAccent in place of the red set above.
    assertEquals(ThemeUtils.getAttrColor(activity, R.attr.colorAccent), min.getCurrentTextColor());
    view.setTextFont(Typeface.MONOSPACE);
    assertSame(Typeface.MONOSPACE, min.getTypeface());
  }

  @Test
  public void timerViewTakesSettingsFontCyanAndGivenColour() {
    Activity activity = activity();
    // The digit setting is changed before the view is built, so the view picks up FontManager's
    // typeface for 6.
    AppSettings.getInstance().setTimerDigits(6);
    TimerTimeView view = new TimerTimeView(activity, null);
    // Unlike the stopwatch view, the timer view gets its layout inflated into it here before
    // onFinishInflate.
    LayoutInflater.from(activity).inflate(R.layout.z_timer_time_view, view);
    view.onFinishInflate();
    TextView sec = view.findViewById(R.id.timer_sec_text);
    assertEquals(activity.getColor(R.color.color_cyan), sec.getCurrentTextColor());
    assertSame(FontManager.getInstance().getTypeface(6), sec.getTypeface());
    view.setTimesTextColor(Color.GREEN);
    sec.setPressed(true);
    // The pressed state still shows green, so the given colour also covers that state.
    assertEquals(Color.GREEN, sec.getCurrentTextColor());
  }
}
