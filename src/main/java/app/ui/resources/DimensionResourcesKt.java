package app.ui.resources;

import android.content.Context;

import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.k0_2;

import app.frameclock.l_2;
import app.frameclock.n_2;

import w1.e_2;
import w1.h_2;

public final class DimensionResourcesKt {
  /**
   * Retrieves a dimension resource with unit of dp as float.
   *
   * @param id the resource identifier
   * @return the resource as float
   */
  public static final float dimensionResource(final int id, l_2 $composer, int $changed) {
    // The call in this check is paired with the one before the return, under the same check.
    if (n_2.O()) {
      n_2.Z(804324951, $changed, -1, "androidx.compose.ui.res.dimensionResource (PrimitiveResources.android.kt:75)");
    }

    Context context = $composer.I(k0_2.g());
    e_2 density = $composer.I(a1_2.c());
    // getDimension gives pixels, so dividing by density gives dp; 48 px at density 2.0 returns 24
    // dp.
    float value = h_2.e(context.getResources().getDimension(id) / density.getDensity());

    if (n_2.O()) {
      n_2.Y();
    }
    return value;
  }
}
