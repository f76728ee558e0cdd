package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the input a
 * {@link jg2} builder takes.
 */
public class yf2 {
}
