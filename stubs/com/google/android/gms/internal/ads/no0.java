package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): a marker argument
 * that keeps generated constructors apart; always null.
 */
final class no0 {

    private no0() {
    }
}
