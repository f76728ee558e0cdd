/*
 * Function object that reads a view's tag at ViewIds.viewTreeOwnerTagId and returns it if it is a
 * SavedStateOwner, else null; findViewTreeOwner maps each view up the tree through it and keeps
 * the first non-null result.
 */
package ui.savedstate;

import kotlin.jvm.functions.Function1;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OwnerTagGetter extends Lambda<SavedStateOwner> implements Function1<View, SavedStateOwner> {
    public static final OwnerTagGetter INSTANCE = new OwnerTagGetter();

    OwnerTagGetter() {
        super(1);
    }

    @Override
    public final SavedStateOwner invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object tag = view.getTag(ViewIds.viewTreeOwnerTagId);
        return tag instanceof SavedStateOwner ? (SavedStateOwner) tag : null;
    }
}
