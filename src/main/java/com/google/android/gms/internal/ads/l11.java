/*
 * Both a() and z() return the result of calling c() on the h11 given to the constructor.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements a64 {

    private final h11 a;

    public l11(h11 source) {
        this.a = source;
    }

    public final z01 a() {
        return this.a.c();
    }

    @Override
    public final Object z() {
        return a.c();
    }
}
