package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the app open ad load
 * callback that {@link ll} sends across a binder.
 */
public interface nl {

    void e2(kl ad);

    void I(int errorCode);

    void R3(h6.z2_2 error);
}
