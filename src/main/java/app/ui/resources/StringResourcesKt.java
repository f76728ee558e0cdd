package app.ui.resources;

import app.frameclock.l_2;
import app.frameclock.n_2;

public final class StringResourcesKt {
  /**
   * Retrieves a string resource.
   *
   * @param id the resource identifier
   * @return the string
   */
  public static final String stringResource(final int id, l_2 $composer, int $changed) {
    if (n_2.O()) {
      n_2.Z(1223887937, $changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:32)");
    }

    // getString throws Resources.NotFoundException for an id that does not exist.
    String result = ResourcesKt.resources($composer, 0).getString(id);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getString(id)");
    if (n_2.O()) {
      n_2.Y();
    }
    return result;
  }
}
