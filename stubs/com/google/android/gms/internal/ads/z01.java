package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the value an
 * {@link h11} holds.
 */
public class z01 {
}
