package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): a source holding a
 * {@link z01}; c() hands it back.
 */
public class h11 {

    private final z01 a;

    public h11(z01 value) {
        this.a = value;
    }

    public z01 c() {
        return a;
    }
}
