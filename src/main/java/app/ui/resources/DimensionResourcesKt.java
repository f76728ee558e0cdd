/*
 * Composable helper that converts a dimension resource from pixels to dp using the composition's
 * Context and screen density.
 */
package app.ui.resources;

import android.content.Context;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import w1.e_2;
import w1.h_2;

public final class DimensionResourcesKt {
  /**
   * Retrieves a dimension resource with unit of dp as float.
   *
   * @param id the resource identifier
   * @return the resource as float
   */
  public static final float dimensionResource(final int id, Composer $composer, int $changed) {
    // Trace events open and close only while tracing is in progress, so the end call follows the
    // same condition as the start.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(804324951, $changed, -1, "androidx.compose.ui.res.dimensionResource (PrimitiveResources.android.kt:75)");
    }

    Context context = $composer.consume(AndroidCompositionLocals_androidKt.g());
    e_2 density = $composer.consume(CompositionLocalsKt.c());
    // getDimension returns pixels, so dividing by density gives dp: 48 pixels at density 3.0 gives
    // 16.
    float value = h_2.e(context.getResources().getDimension(id) / density.getDensity());

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return value;
  }
}
