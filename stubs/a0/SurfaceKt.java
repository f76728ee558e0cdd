package a0;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ViewNodes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose material's Surface (Compose material cannot run here, see README): a
 * vertical column filling its parent, painted in the theme's surface colour, holding its content.
 */
public final class SurfaceKt {
    private SurfaceKt() {
    }

    public static final void Surface(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        final int color = (int) u_2.colors(composer).getSurface();
        ViewNodes.emit(1587417563, context -> {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            // This fills its parent; Compose's Surface takes its content's size.
            column.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return column;
        }, column -> {
            column.setBackgroundColor(color);
            return Unit.INSTANCE;
        }, content, composer);
    }
}
