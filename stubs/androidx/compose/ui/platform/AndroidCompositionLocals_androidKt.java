package androidx.compose.ui.platform;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for Compose UI's Android composition locals (Compose UI cannot run here, see README):
 * f() the configuration, g() the context; the setContent stand-in provides both.
 */
public final class AndroidCompositionLocals_androidKt {
    /**
     * Static here, though Compose UI declares LocalConfiguration with compositionLocalOf.
     */
    private static final ProvidableCompositionLocal<Configuration> LocalConfiguration =
            CompositionLocalKt.staticCompositionLocalOf(() -> missing("LocalConfiguration"));
    private static final ProvidableCompositionLocal<Context> LocalContext =
            CompositionLocalKt.staticCompositionLocalOf(() -> missing("LocalContext"));

    private AndroidCompositionLocals_androidKt() {
    }

    public static final ProvidableCompositionLocal<Configuration> f() {
        return LocalConfiguration;
    }

    public static final ProvidableCompositionLocal<Context> g() {
        return LocalContext;
    }

    static <T> T missing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
