package a0;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ViewNodes;

import k1.g0_2;

import kotlin.Unit;

/**
 * Stand-in for Compose material's Text (Compose material cannot run here, see README): a text
 * view in the given style, in the theme's on-surface colour when the style names none.
 */
public final class TextKt {
    private TextKt() {
    }

    public static final void Text(final String text, final g0_2 style, Composer composer, int changed) {
        // Falls back to onSurface; Compose material's Text takes LocalContentColor at
        // LocalContentAlpha instead.
        final int color = style.getColor() != null ? style.getColor() : (int) u_2.colors(composer).getOnSurface();
        ViewNodes.emit(-1570546187, TextView::new, view -> {
            view.setText(text);
            view.setTextColor(color);
            applyStyle(view, style);
            return Unit.INSTANCE;
        }, null, composer);
    }

    /** Sets the size, family and weight of style on view. */
    static void applyStyle(TextView view, g0_2 style) {
        if (style.getFontSize() != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        }
        Typeface family = style.getFontFamily() != null ? style.getFontFamily().getTypeface() : Typeface.DEFAULT;
        view.setTypeface(style.getFontWeight() != null ? Typeface.create(family, style.getFontWeight().getWeight(), false) : family);
    }
}
