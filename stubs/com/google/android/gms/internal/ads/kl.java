package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): a loaded app open ad,
 * passed across a binder.
 */
public interface kl extends IInterface {
}
