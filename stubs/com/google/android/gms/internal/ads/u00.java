package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the interstitial ad
 * loader. No network: a load with an ad unit id succeeds, one without fails; either way the
 * listener hears on the main thread.
 */
public final class u00 {

    private final String b;

    public u00(Context context, String adUnitId) {
        this.b = adUnitId;
    }

    public void f(AdRequest request, InterstitialAdLoadCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(b)) {
                listener.onAdFailedToLoad(new LoadAdError(1, "The ad unit id is not set"));
            } else {
                listener.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
