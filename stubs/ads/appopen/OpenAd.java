package ads.appopen;

import z5.k_2;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd: a loaded app open ad.
 */
public final class OpenAd {

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback: told how an app open load ended. */
    public interface LoadCallback {

        void onAdLoaded(OpenAd ad);

        void onAdFailedToLoad(k_2 error);
    }
}
