/*
 * Checks under Robolectric that a SavedStateRestarter carries registry state from one owner to
 * another, and that it rejects restore and attach once its owner is resumed. It also checks that
 * the view-tree lookup returns the nearest owner set on a view or on its ancestors. Each Owner
 * takes its lifecycle from an activity and its registry from its own restarter. So an owner on an
 * activity that was built but never set up counts as not yet started.
 */
package ui.savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SavedStateRestarterTest {
    /** An owner that lives on an activity's lifecycle, with its own registry. */
    private static final class Owner implements SavedStateOwner {
        final ComponentActivity activity;
        /**
         * create(this) runs before the constructor body assigns activity, so any getLifecycle call
         * made on this owner during create would throw NullPointerException.
         */
        final SavedStateRestarter restarter = SavedStateRestarter.create(this);

        Owner(ComponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public Lifecycle getLifecycle() {
            return activity.getLifecycle();
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return restarter.getRegistryController();
        }
    }

    @Test
    public void restoresSavesAndIsFoundUpTheViewTree() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        Owner first = new Owner(controller.get());
        // The null restore happens while the activity is still unstarted; setup() then takes it
        // through create, start and resume.
        first.restarter.performRestore(null);
        controller.setup();
        Bundle state = new Bundle();
        state.putString("text", "kept");
        // The provider is read when the registry saves, so its bundle is written into out under
        // "key".
        first.getSavedStateRegistry().registerSavedStateProvider("key", () -> state);
        Bundle out = new Bundle();
        first.restarter.performSave(out);

        // This activity is never set up, so its lifecycle stays INITIALIZED, and there attach
        // followed by restore of first's saved bundle is accepted.
        Owner second = new Owner(Robolectric.buildActivity(ComponentActivity.class).get());
        second.restarter.performAttach();
        second.restarter.performRestore(out);
        assertEquals("kept", second.getSavedStateRegistry().consumeRestoredStateForKey("key").getString("text"));

        // first's activity is RESUMED by now, so a second restore fails with this exact message,
        // and attach fails the same way.
        IllegalStateException late = assertThrows(IllegalStateException.class, () -> first.restarter.performRestore(out));
        assertEquals("performRestore cannot be called when owner is RESUMED", late.getMessage());
        assertThrows(IllegalStateException.class, first.restarter::performAttach);

        FrameLayout root = new FrameLayout(controller.get());
        FrameLayout middle = new FrameLayout(controller.get());
        View leaf = new View(controller.get());
        root.addView(middle);
        middle.addView(leaf);
        // With no owner set on leaf or on any ancestor, the lookup gives null.
        assertNull(ViewTreeOwnerKt.findViewTreeOwner(leaf));
        ViewTreeOwnerKt.setViewTreeOwner(root, first);
        assertSame(first, ViewTreeOwnerKt.findViewTreeOwner(leaf));
        // An owner on the nearer ancestor middle takes precedence for leaf, while root, above
        // middle, still finds first.
        ViewTreeOwnerKt.setViewTreeOwner(middle, second);
        assertSame(second, ViewTreeOwnerKt.findViewTreeOwner(leaf));
        assertSame(first, ViewTreeOwnerKt.findViewTreeOwner(root));
    }
}
