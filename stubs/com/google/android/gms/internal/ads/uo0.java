package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the component that
 * the {@link oo0} builder belongs to.
 */
public class uo0 {
}
