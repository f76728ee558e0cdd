package app.ads;

import k6.a_2;
import z5.k_2;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: told how an interstitial load ended.
 * The timer screen names it {@link k6.b_2}.
 */
public abstract class AdLoadListener {

    /** The load failed. */
    public abstract void a(k_2 error);

    /** The ad is loaded and may be shown. */
    public abstract void b(a_2 ad);
}
