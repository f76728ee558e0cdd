/*
 * Composable helper that returns the Resources of the Context read from the current composition.
 */
package app.ui.resources;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ResourcesKt {
  /** Return the resources of the current context */
  public static final Resources resources(final Composer $composer, final int $changed) {
    // Tracing is bracketed around the lookup only while a trace is in progress.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1554054999, $changed, -1, "androidx.compose.ui.res.resources (Resources.android.kt:30)");
    }

    $composer.consume(AndroidCompositionLocals_androidKt.f());
    Context context = $composer.consume(AndroidCompositionLocals_androidKt.g());
    Resources resources = context.getResources();
    // Throws if getResources returned null, naming the expression in the message, so callers
    // always get a non-null Resources.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "LocalContext.current.resources");
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return resources;
  }
}
