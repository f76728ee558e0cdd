package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): what {@link ll1}
 * builds around the shared dependency.
 */
public final class kl1 {

    final cc3 a;

    public kl1(cc3 dependency) {
        this.a = dependency;
    }
}
