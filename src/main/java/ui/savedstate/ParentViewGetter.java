package ui.savedstate;

import ac.l_2;

import android.view.View;
import android.view.ViewParent;

import bc.n_2;
import bc.o_2;

final class ParentViewGetter extends o_2<View> implements l_2<View, View> {
    public static final ParentViewGetter INSTANCE = new ParentViewGetter();

    ParentViewGetter() {
        super(1);
    }

    @Override
    public final View invoke(View view) {
       n_2.e(view, "view");
        ViewParent parent = view.getParent();
        // Returns null for a parent that is not a View, as at the top of a window's hierarchy.
        return parent instanceof View ? (View) parent : null;
    }
}
