package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): a provider; z() gives
 * its value.
 */
public interface a64 {

    Object z();
}
