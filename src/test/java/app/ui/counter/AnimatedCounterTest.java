/*
 * Checks AnimatedCounter, which shows a value in one of two TextViews and uses the other for the
 * value going away. After a second of looper time the new value sits in the current view and the
 * other view is gone.
 */
package app.ui.counter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatedCounterTest {
  @Test
  public void newValueShowsWithTrueMinusAndOldOneSlidesOut() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    TextView current = new TextView(activity);
    TextView next = new TextView(activity);
    LinearLayout root = new LinearLayout(activity);
    root.addView(current);
    root.addView(next);
    activity.setContentView(root);
    AnimatedCounter counter = new AnimatedCounter(current, next);

    counter.setValue(-3);
    // Right after setValue(-3) the second view holds the previous value, 0.
    assertEquals("0", next.getText().toString());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The new value is written with U+2212, the true minus sign, not a hyphen.
    assertEquals("\u22123", current.getText().toString());
    assertEquals(View.VISIBLE, current.getVisibility());
    assertEquals(View.GONE, next.getVisibility());

    // Not animated: the old value slides up out once laid out.
    counter.setValueAnimated(12, false);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("12", current.getText().toString());
    // The outgoing copy holds the old value with a plain hyphen-minus, unlike the true minus it
    // was shown with.
    assertEquals("-3", next.getText().toString());
    assertEquals(View.GONE, next.getVisibility());
  }
}
