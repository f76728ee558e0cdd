package ui.savedstate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;

public final class ViewTreeOwnerKt {
    /**
     * Returns the first SavedStateOwner tagged on this view or on one of its parents, or null.
     */
    public static final SavedStateOwner findViewTreeOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // ParentViewGetter gives null at a parent that is not a View, and OwnerTagGetter gives
        // null where the tag is not an owner.
        return SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence(view, ParentViewGetter.INSTANCE), OwnerTagGetter.INSTANCE));
    }

    /**
     * Sets this view's SavedStateOwner (under the tag [ViewIds.viewTreeOwnerTagId]).
     */
    public static final void setViewTreeOwner(View view, SavedStateOwner savedStateOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Passing null clears the tag, and OwnerTagGetter then returns null for this view.
        view.setTag(ViewIds.viewTreeOwnerTagId, savedStateOwner);
    }
}
