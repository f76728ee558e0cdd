/*
 * Function object that returns a view's parent only when that parent is a View, else null; as the
 * step of findViewTreeOwner's generateSequence, that null ends the walk toward the root.
 */
package ui.savedstate;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ParentViewGetter extends Lambda<View> implements Function1<View, View> {
    public static final ParentViewGetter INSTANCE = new ParentViewGetter();

    ParentViewGetter() {
        super(1);
    }

    @Override
    public final View invoke(View view) {
       Intrinsics.checkNotNullParameter(view, "view");
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
