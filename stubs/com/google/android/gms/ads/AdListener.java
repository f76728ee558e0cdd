package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: told by {@link AdView} how its load ended.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
