/*
 * Checks ToastHelper and two SnackbarHelper classes in one activity: app.util.SnackbarHelper
 * builds and styles snackbars, while this package's SnackbarHelper shows one and later dismisses
 * it without being passed it again.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evtavo.speakingtimer.R;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
  @Test
  public void toastIsReplacedAndSnackbarsAreStyledShownAndDismissed() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
    // The theme is set before setup creates the activity, since Material snackbars need an app
    // theme on their context to inflate.
    controller.get().setTheme(R.style.AppTheme);
    Activity activity = controller.setup().get();

    Toast first = Toast.makeText(activity, "one", Toast.LENGTH_SHORT);
    Toast second = Toast.makeText(activity, "two", Toast.LENGTH_SHORT);
    ToastHelper.show(first);
    // Showing a second toast cancels the first; cancel with no argument then cancels the one shown
    // last.
    ToastHelper.show(second);
    assertTrue(shadowOf(first).isCancelled());
    assertFalse(shadowOf(second).isCancelled());
    ToastHelper.cancel();
    assertTrue(shadowOf(second).isCancelled());

    View content = activity.findViewById(android.R.id.content);
    // A null view or null text gives null instead of a snackbar.
    assertNull(app.util.SnackbarHelper.showSnackbar(null, "x", Snackbar.LENGTH_LONG));
    assertNull(app.util.SnackbarHelper.createSnackbar(content, null, Snackbar.LENGTH_LONG));
    Snackbar shown = app.util.SnackbarHelper.showSnackbar(content, "Saved", Snackbar.LENGTH_INDEFINITE);
    TextView text = shown.getView().findViewById(R.id.snackbar_text);
    assertEquals("Saved", text.getText().toString());
    assertEquals(activity.getColor(android.R.color.holo_orange_dark), text.getCurrentTextColor());
    assertEquals(activity.getResources().getDimension(R.dimen.snackbar_size), text.getTextSize(), 0.01f);
    // Idling lets the snackbar manager process the show request before isShownOrQueued is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown.isShownOrQueued());

    Snackbar next = app.util.SnackbarHelper.createSnackbar(content, "Next", Snackbar.LENGTH_INDEFINITE);
    SnackbarHelper.show(next);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(next.isShownOrQueued());
    // dismiss takes no snackbar, so it acts on the one last handed to show.
    SnackbarHelper.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(next.isShownOrQueued());
  }
}
