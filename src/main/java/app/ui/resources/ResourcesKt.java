package app.ui.resources;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.k0_2;

import app.frameclock.l_2;
import app.frameclock.n_2;

public final class ResourcesKt {
  /** Return the resources of the current context */
  public static final Resources resources(final l_2 $composer, final int $changed) {
    // Opened here and closed before the return, under the same check.
    if (n_2.O()) {
      n_2.Z(1554054999, $changed, -1, "androidx.compose.ui.res.resources (Resources.android.kt:30)");
    }

    $composer.I(k0_2.f());
    Context context = $composer.I(k0_2.g());
    // The resources always come from the context read through the composer in this call.
    Resources resources = context.getResources();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "LocalContext.current.resources");
    if (n_2.O()) {
      n_2.Y();
    }
    return resources;
  }
}
