package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): what a {@link jg2}
 * builds.
 */
public interface kg2 {
}
