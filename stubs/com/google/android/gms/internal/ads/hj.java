package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): writes binder call
 * arguments.
 */
public final class hj {

    private hj() {
    }

    /** A parcelable argument: 1 then its fields, or 0 for null. */
    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** An interface argument: its binder, or null. */
    public static void f(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
