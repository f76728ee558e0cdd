package com.google.android.gms.ads;

import z5.k_2;

/**
 * Stand-in for Google Mobile Ads' AdListener: told by {@link AdView} how its load ended.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(k_2 error) {
    }
}
