/*
 * d() sends code 1 to J0 with an empty Parcel from v(), while F sends code 2 with its int argument
 * written into the Parcel.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class o00 extends fj implements q00 {

    o00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }

    @Override
    public final void F(int i) {
        Parcel parcel = v();
        parcel.writeInt(i);
        J0(2, parcel);
    }

    @Override
    public final void d() {
        J0(1, v());
    }
}
