/*
 * Composable theme entry. Content resolves darkTheme, falling back to s.f_2.a when the caller
 * leaves it defaulted, and passes darkScheme or lightScheme with the Typography and DefaultShapes
 * values and content to u_2.a. It follows Compose's restart-group protocol: $changed and $default
 * bits decide whether the body can be skipped. A ThemeContentRunner registered on the restart
 * scope re-invokes Content with the resolved values.
 */
package ui.theme;

import a0.e_2;
import a0.f_2;
import a0.u_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import t0.z0_2;

public final class AppTheme {
    private static final e_2 lightScheme = f_2.d(Colors.getBlue(), Colors.getPurple700(),
            Colors.getTeal200(), 0, 0,
            0, 0, 0,
            0, 0, 0, 0, 4088, null);

    private static final e_2 darkScheme = f_2.g(Colors.getLightBlue(),0, 0,
            0, 0, Colors.getBlue(),
            0, Colors.getNavy(), 0,
            0, z0_2.b.f(), 0, 2910, null);

    public static final void Content(final boolean darkTheme, final Function2<? super Composer, ? super Integer, Unit> content, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        Composer $composer2;
        boolean useDarkTheme = darkTheme;

        $composer2 = $composer.startRestartGroup(122699867);

        // 14 masks darkTheme's bits; when the caller supplied none, a defaulted or unchanged value
        // marks 2 and a changed one 4. Content's slot likewise gets 48 when defaulted, 32 when
        // changed and 16 when unchanged.
        if ((14 & $changed) == 0) {
            if (($default & 1) != 0) {
                $dirty = $changed | 2;
            } else {
                $dirty = $changed | ($composer2.changed(darkTheme) ? 4 : 2);
            }
        } else {
            $dirty = $changed;
        }

        if (($default & 2) != 0) {
            $dirty |= 48;

        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(content) ? 32 : 16;
        }

        // Skip when nothing changed and the composer allows skipping.
        if (($dirty & 91) != 18 || !$composer2.getSkipping()) {
            $composer2.startDefaults();
            // With bit 0 of $changed set and defaults still valid, the defaults group is skipped,
            // so the default is not recomputed.
            if ((1 & $changed) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();

                if (($default & 1) != 0) {
                    // -15 is ~14, which clears darkTheme's bits once its default is involved.
                    $dirty &= -15;
                }
            } else {

                if (($default & 1) != 0) {
                    $dirty &= -15;

                    useDarkTheme = s.f_2.a($composer2, 0);

                }
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(122699867, $dirty, -1, "com.evtavo.feature.inapp.ui.theme.BasicsCodelabTheme (Theme.kt:52)");
            }
            // A true useDarkTheme applies darkScheme, otherwise lightScheme. $dirty << 6 moves
            // content's bits to 1024–3072 (32 becomes 2048). 432 is 48 | 384 for the second and
            // third slots.
            u_2.a((useDarkTheme ? darkScheme : lightScheme), Typography.getTypography(), DefaultShapes.getShapes(), content, $composer2, ((112 | ($dirty << 6)) & 7168) | 432, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when $dirty & 91 equals 18 and the composer is skipping, e.g. darkTheme 2
            // plus content 16 with bit 0 clear.
            $composer2.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer2.endRestartGroup();

        if (scope != null) {
            // Captures useDarkTheme after any default replacement.
            final boolean capturedDarkTheme = useDarkTheme;

            // Re-runs this composable when its scope is invalidated.
            final class ThemeContentRunner extends Lambda implements Function2 {

                ThemeContentRunner() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {

                    invoke((Composer) o, ((Number) o2).intValue());

                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $changed$iv1) {

                    // Sets bit 0 of $changed and passes the same $default, so the rerun goes
                    // through the defaults check again.
                    AppTheme.Content(capturedDarkTheme, content, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            }

            scope.updateScope(new ThemeContentRunner());
        }
    }
}
