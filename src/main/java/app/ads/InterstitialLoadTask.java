/*
 * Runnable that holds everything needed to start an interstitial ad load and performs the load
 * when run, so it can be handed to any executor or handler. The four fields are set once in the
 * constructor and only read in run.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.u00;

import adrequest.AdRequestProvider;

public final class InterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequestProvider requestProvider;
    public final InterstitialAdLoadCallback callback;

    public InterstitialLoadTask(Context context, String adUnitId, AdRequestProvider requestProvider, InterstitialAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestProvider = requestProvider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // An IllegalStateException from building the request or starting the load is caught and
        // passed, labelled "InterstitialAd.load", to the object from i80.c(context). Any other
        // exception reaches whoever called run.
        try {
            new u00(context, adUnitId).f(requestProvider.createRequest(), callback);
        } catch (IllegalStateException e) {
            i80.c(context).a(e, "InterstitialAd.load");
        }
    }
}
