/*
 * Places banner ads into layout containers. createAdView builds an AdView sized to the screen
 * width, createBannerAdView builds a BannerAdView from the second ad library, and showAds2 loads
 * the AdView already declared in a fragment's layout and keeps it in the static dashboardAdView.
 * Ads are skipped when AppSettings reports the user as ad free, and createAdView also skips them
 * when adMode is 0.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.evtavo.speakingtimer.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;

import app.timer.AppSettings;

public class AdManager {
    public static int defaultAdSize = 100;
    public static int adMode = 1; //0: no ads, 1: show ads
    public static AdView dashboardAdView;
    public static String LOG_TAG = "[BannerAds]";

    private static AdSize computeAdSize(Context context, WindowManager wm) {
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent pixels and truncates it;
        // for example 1080 px at density 2.625 gives 411, which is the width AdSize.a receives.
        int adWidth = (int) (widthPixels / density);

        return AdSize.a(context, adWidth);
    }

    private static AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    public static boolean isFreeAdsUser2(Context context) {
        return AppSettings.getInstance().isAdFree();
    }

    private static void loadAdView(final Context context, final AdView adView, AdSize adSize) {
        final AdRequest adRequest = buildAdRequest(context);

        // The size is set before loadAd, which needs it; the listener is added afterwards and only
        // logs loads.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.logInfo(LOG_TAG + "showDashboardAds() onAdLoaded()");
            }
        });
    }

    public static int getAdMode() {
        return adMode;
    }

    public static void setAdMode(int mode) {
        adMode = mode;
    }

    public static AdView createAdView(Context context, FrameLayout adContainer, WindowManager wm, String adUnitId) {
        // A null container produces no view, and a hidden container also returns null, so callers
        // must handle a null result.
        if (adContainer == null) {
            return null;
        }

        //hide ads for ad-free users or when ads are disabled
        if (isFreeAdsUser2(context) || getAdMode() == 0) {
            adContainer.setVisibility(View.GONE);
            return null;
        }

        adContainer.setVisibility(View.VISIBLE);
        AdView adView = new AdView(context);

        adView.setAdUnitId(adUnitId);

        // Clearing the container first keeps at most one ad view in it when this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize(context, wm);
        loadAdView(context, adView, adSize);

        return adView;
    }

    public static BannerAdView createBannerAdView(Context context, FrameLayout adContainer)
    {
        // The client id comes from a string resource, and any previous children of the container
        // are removed before the banner is added.
        BannerAdView bannerAdView = new BannerAdView(context);

        bannerAdView.setClientId(context.getString(R.string.adfit_timer_main_banner));

        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        return bannerAdView;
    }

    public static AdView showAds2(Context context, View fragmentContentView) {
        boolean doFreeAds;

        if (fragmentContentView == null) {
            return null;
        }

        doFreeAds = isFreeAdsUser2(context);
        Logger.logInfo(LOG_TAG + "showAds() isFreeAdsUser(): " + doFreeAds);

        dashboardAdView = (AdView) fragmentContentView.findViewById(R.id.adView);

        // Only the ad-free setting decides here, since adMode is not checked, and the ad size
        // comes from the layout.
        if (doFreeAds) {
            dashboardAdView.setVisibility(View.GONE);
        } else {
            dashboardAdView.setVisibility(View.VISIBLE);
            final AdRequest adRequest = buildAdRequest(context);
            dashboardAdView.loadAd(adRequest);
        }

        return dashboardAdView;
    }
}
