package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd: a loaded app open ad.
 */
public final class AppOpenAd {

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback: told how an app open load ended. */
    public interface AppOpenAdLoadCallback {

        void onAdLoaded(AppOpenAd ad);

        void onAdFailedToLoad(LoadAdError error);
    }
}
