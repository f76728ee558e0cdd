package ui.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Objects of this type are tagged on views and found again by findViewTreeOwner.
 */
public interface SavedStateOwner extends LifecycleOwner, SavedStateRegistryOwner {
    /** Returns the saved state registry of this object. */
     androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
