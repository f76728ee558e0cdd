package ui.savedstate;

import ac.l_2;

import android.view.View;

import bc.n_2;
import bc.o_2;

final class OwnerTagGetter extends o_2<SavedStateOwner> implements l_2<View, SavedStateOwner> {
    public static final OwnerTagGetter INSTANCE = new OwnerTagGetter();

    OwnerTagGetter() {
        super(1);
    }

    @Override
    public final SavedStateOwner invoke(View view) {
        n_2.e(view, "view");
        Object tag = view.getTag(ViewIds.viewTreeOwnerTagId);
        // A missing tag, or any other object under this id, gives null instead of a
        // ClassCastException.
        return tag instanceof SavedStateOwner ? (SavedStateOwner) tag : null;
    }
}
