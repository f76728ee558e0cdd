/*
 * Composable helper that looks up a string by resource id through the current composition's
 * Resources.
 */
package app.ui.resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class StringResourcesKt {
  /**
   * Retrieves a string resource.
   *
   * @param id the resource identifier
   * @return the string
   */
  public static final String stringResource(final int id, Composer $composer, int $changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1223887937, $changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:32)");
    }

    // Passes 0 as the changed flags to the nested resources call; getString throws
    // Resources.NotFoundException for an unknown id.
    String result = ResourcesKt.resources($composer, 0).getString(id);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getString(id)");
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return result;
  }
}
