/*
 * Each callback writes its argument into a Parcel obtained from v() and hands it to J0 under its
 * own code: 1 for e2, 2 for the int error code in I, and 3 for R3.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ll extends fj implements nl {

    ll(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final void I(int errorCode) {
        Parcel parcel = v();
        parcel.writeInt(errorCode);
        J0(2, parcel);
    }

    @Override
    public final void R3(h6.z2_2 value) {
        Parcel parcel = v();
        hj.d(parcel, value);
        J0(3, parcel);
    }

    @Override
    public final void e2(kl value) {
        Parcel parcel = v();
        hj.f(parcel, value);
        J0(1, parcel);
    }
}
