package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the base of the
 * binder proxies: it writes a call to the binder it wraps under that interface's descriptor.
 */
public class fj implements IInterface {

    private final IBinder a;
    private final String b;

    protected fj(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    /** A parcel for the call's arguments, opening with the interface token. */
    protected final Parcel v() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    /** Sends the call under the transaction code and reads the reply's exception, if any. */
    protected final void J0(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
