package a0;

import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewNodes;

import k1.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose material's Button (Compose material cannot run here, see README): a button
 * with a text label in the theme's primary colours and small shape; a click runs onClick. testTag
 * (when not null) becomes the view's tag, as Modifier.testTag marks a node.
 */
public final class ButtonKt {
    private ButtonKt() {
    }

    public static final void Button(final Function0<Unit> onClick, final String label, final g0_2 style, final String testTag,
            Composer composer, int changed) {
        // The changed flags are ignored, so nothing is skipped, unlike Compose, which skips
        // unchanged calls.
        e_2 colors = u_2.colors(composer);
        final int background = (int) colors.getPrimary();
        final int foreground = (int) colors.getOnPrimary();
        final float radius = u_2.shapes(composer).getSmall().getRadius() * composer.consume(CompositionLocalsKt.c()).getDensity();
        ViewNodes.emit(-1776134358, Button::new, button -> {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(background);
            shape.setCornerRadius(radius);
            button.setBackground(shape);
            button.setText(label);
            button.setTextColor(foreground);
            TextKt.applyStyle(button, style);
            button.setOnClickListener(v -> onClick.invoke());
            button.setTag(testTag);
            return Unit.INSTANCE;
        }, null, composer);
    }
}
