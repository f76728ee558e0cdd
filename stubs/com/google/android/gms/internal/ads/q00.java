package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the instream ad
 * callback that {@link o00} sends across a binder.
 */
public interface q00 {

    void d();

    void F(int errorCode);
}
