package androidx.compose.ui.platform;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for Compose UI's composition locals (Compose UI cannot run here, see README):
 * c() the screen density, h() the uri handler; the setContent stand-in provides both.
 */
public final class CompositionLocalsKt {
    private static final ProvidableCompositionLocal<w1.e_2> LocalDensity =
            CompositionLocalKt.staticCompositionLocalOf(() -> AndroidCompositionLocals_androidKt.missing("LocalDensity"));
    private static final ProvidableCompositionLocal<UriHandler> LocalUriHandler =
            CompositionLocalKt.staticCompositionLocalOf(() -> AndroidCompositionLocals_androidKt.missing("LocalUriHandler"));

    private CompositionLocalsKt() {
    }

    public static final ProvidableCompositionLocal<w1.e_2> c() {
        return LocalDensity;
    }

    public static final ProvidableCompositionLocal<UriHandler> h() {
        return LocalUriHandler;
    }
}
