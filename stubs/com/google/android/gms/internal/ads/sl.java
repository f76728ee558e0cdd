package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the app open ad
 * loader. No network: a load with an ad unit id succeeds, one without fails; either way the
 * callback hears on the main thread.
 */
public final class sl {

    private final String b;
    private final AppOpenAd.AppOpenAdLoadCallback e;

    public sl(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.b = adUnitId;
        this.e = callback;
    }

    /** Starts the load. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(b)) {
                e.onAdFailedToLoad(new LoadAdError(1, "The ad unit id is not set"));
            } else {
                e.onAdLoaded(new AppOpenAd());
            }
        });
    }
}
