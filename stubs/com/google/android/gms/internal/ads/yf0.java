package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): holds the shared
 * dependency.
 */
public final class yf0 {

    public static final cc3 a = new cc3();

    private yf0() {
    }
}
