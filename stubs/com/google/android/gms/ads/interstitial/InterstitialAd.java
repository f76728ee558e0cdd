package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import app.ads.InterstitialLoadTask;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: loaded by the project's
 * {@link InterstitialLoadTask}, shown as a full-screen placeholder that a tap closes.
 */
public final class InterstitialAd {

    /** InterstitialAd.load: the result reaches the callback on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new InterstitialLoadTask(context, adUnitId, () -> request, callback).run();
    }

    /** InterstitialAd.show. */
    public void show(Activity activity) {
        // A dialog stands in here; the real ad opens its own activity.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }
}
