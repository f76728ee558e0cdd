/*
 * Provides and reads colours, typography and shapes; unlike MaterialTheme, a ignores defaults,
 * providing passed values even where a mask bit is set, and no content alpha, ripple or text
 * style.
 */
package a0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose material's MaterialTheme (Compose material cannot run here, see README):
 * a(..) gives its content the colours, typography and shapes; colors/typography/shapes read them.
 */
public final class u_2 {
    private static final ProvidableCompositionLocal<e_2> LocalColors =
            CompositionLocalKt.staticCompositionLocalOf(() -> f_2.d(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF, null));
    private static final ProvidableCompositionLocal<b0_2> LocalTypography =
            CompositionLocalKt.staticCompositionLocalOf(() -> new b0_2(null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, 0x3FFF, null));
    private static final ProvidableCompositionLocal<x_2> LocalShapes =
            CompositionLocalKt.staticCompositionLocalOf(() -> new x_2(x.g_2.c(4), x.g_2.c(4), x.g_2.c(0)));

    private u_2() {
    }

    public static final void a(e_2 colors, b0_2 typography, x_2 shapes,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1093468427);
        ProvidedValue<?>[] values = {LocalColors.provides(colors), LocalTypography.provides(typography),
                LocalShapes.provides(shapes)};
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, 8);
        composer.endReplaceableGroup();
    }

    public static final e_2 colors(Composer composer) {
        return composer.consume(LocalColors);
    }

    public static final b0_2 typography(Composer composer) {
        return composer.consume(LocalTypography);
    }

    public static final x_2 shapes(Composer composer) {
        return composer.consume(LocalShapes);
    }
}
