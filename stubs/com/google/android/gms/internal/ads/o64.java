package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): a provider handed to
 * {@link ll1}.
 */
public interface o64 extends a64 {
}
