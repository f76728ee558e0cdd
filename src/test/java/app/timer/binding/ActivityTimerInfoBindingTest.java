/*
 * Checks ActivityTimerInfoBinding.inflate. Each field must be the same view that findViewById
 * returns for its id, the root's tag must hold the binding, and the title must show the
 * timer_info_title string. The binding's first pass is then watched until the main looper has run
 * it.
 */
package app.timer.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.evtavo.speakingtimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityTimerInfoBindingTest {

    @Test
    public void inflateBindsTheLayoutsViews() {
        // Inflation goes through a context carrying AppTheme rather than the bare application
        // context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityTimerInfoBinding binding = ActivityTimerInfoBinding.inflate(LayoutInflater.from(context));
        View root = binding.getRoot();

        assertSame(binding, root.getTag());
        assertSame(root.findViewById(R.id.adView), binding.adView);
        assertSame(root.findViewById(R.id.close_ib), binding.closeButton);
        assertSame(root.findViewById(R.id.tv_app), binding.appButton);
        assertSame(root.findViewById(R.id.tv_dismiss), binding.dismissText);
        assertSame(root.findViewById(R.id.tv_title), binding.titleText);
        assertEquals(context.getString(R.string.timer_info_title), binding.titleText.getText().toString());

        // The first pass runs on the main thread after inflate.
        assertTrue(binding.hasPendingBindings());
        // Idling the main looper runs that pending pass, after which hasPendingBindings turns
        // false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
