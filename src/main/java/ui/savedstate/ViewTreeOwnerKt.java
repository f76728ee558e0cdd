package ui.savedstate;

import android.view.View;

import bc.n_2;

import jc.h_2;

public final class ViewTreeOwnerKt {
    /**
     * Returns the first SavedStateOwner tagged on this view or on one of its parents, or null.
     */
    public static final SavedStateOwner findViewTreeOwner(View view) {
        n_2.e(view, "<this>");
        // ParentViewGetter gives null at a parent that is not a View, and OwnerTagGetter gives
        // null where the tag is not an owner.
        return (SavedStateOwner) h_2.i(h_2.k(h_2.e(view, ParentViewGetter.INSTANCE), OwnerTagGetter.INSTANCE));
    }

    /**
     * Sets this view's SavedStateOwner (under the tag [ViewIds.viewTreeOwnerTagId]).
     */
    public static final void setViewTreeOwner(View view, SavedStateOwner savedStateOwner) {
        n_2.e(view, "<this>");
        // Passing null clears the tag, and OwnerTagGetter then returns null for this view.
        view.setTag(ViewIds.viewTreeOwnerTagId, savedStateOwner);
    }
}
