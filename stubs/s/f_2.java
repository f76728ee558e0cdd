package s;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Stand-in for Compose foundation's isSystemInDarkTheme (Compose UI cannot run here, see README):
 * whether the configuration of the composition asks for night mode.
 */
public final class f_2 {
    private f_2() {
    }

    public static final boolean a(Composer composer, int changed) {
        Configuration configuration = composer.consume(AndroidCompositionLocals_androidKt.f());
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
