package k6;

import app.ads.AdLoadListener;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under the shortened name the timer
 * screen uses; the callback itself is {@link AdLoadListener}.
 */
public abstract class b_2 extends AdLoadListener {
}
