package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

import app.ads.AdLoadListener;
import k6.a_2;
import z5.k_2;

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

    public void f(AdRequest request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(b)) {
                listener.a(new k_2(1, "The ad unit id is not set"));
            } else {
                listener.b(new a_2());
            }
        });
    }
}
