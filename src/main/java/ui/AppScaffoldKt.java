package ui;

import a0.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme.AppTheme;

/**
 * The frame of the app's compose screens: the app theme around a surface that holds the content.
 */
public final class AppScaffoldKt {

    /**
     * With defaults & 1 set, darkTheme takes its default, the system's night mode (decided in
     * AppTheme).
     */
    public static final void AppScaffold(boolean darkTheme, final Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1390463045);
        // The surface is wrapped as a composable lambda under a fixed key so the composer can
        // track it across recompositions.
        Function2 surface = ComposableLambdaKt.composableLambda(composer, -2076209573, true,
                (Function2<Composer, Integer, Unit>) (inner, innerChanged) -> {
                    SurfaceKt.Surface(content, inner, 0);
                    return Unit.INSTANCE;
                });
        // Only bit 0 of defaults is passed on; for example, defaults 3 becomes 1.
        AppTheme.Content(darkTheme, surface, composer, 0, defaults & 1);
        composer.endReplaceableGroup();
    }
}
