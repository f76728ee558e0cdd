package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the shared
 * dependency {@link yf0#a} that {@link ll1} wraps.
 */
public final class cc3 {
}
