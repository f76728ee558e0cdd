/*
 * z() ignores the stored o64 and builds a new kl1 around yf0.a, after passing that value to i64.b.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements a64 {

    private final o64 a;

    public ll1(o64 provider) {
        this.a = provider;
    }

    @Override
    public final Object z() {
        cc3 dependency = yf0.a;
        i64.b(dependency);
        return new kl1(dependency);
    }
}
