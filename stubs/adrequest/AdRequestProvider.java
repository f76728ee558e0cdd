package adrequest;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads part that hands an ad load its request.
 */
public interface AdRequestProvider {

    AdRequest createRequest();
}
