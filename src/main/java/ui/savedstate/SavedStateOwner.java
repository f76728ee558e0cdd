package ui.savedstate;

import androidx.lifecycle.t_2;

/**
 * Objects of this type are tagged on views and found again by findViewTreeOwner.
 */
public interface SavedStateOwner extends t_2 {
    /** Returns the saved state registry of this object. */
     androidx.savedstate.a_2 getSavedStateRegistry();
}
