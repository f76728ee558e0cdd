/*
 * a() stores its input and returns this for chaining. z() then passes the stored value and
 * yf2.class to i64.c before building a qo0 from the component and that value.
 */
package com.google.android.gms.internal.ads;

final class oo0 implements jg2 {

    private final uo0 a;
    private yf2 b;

    oo0(uo0 component, no0 marker) {
        this.a = component;
    }

    @Override
    public final jg2 a(yf2 input) {
        this.b = input;
        return this;
    }

    @Override
    public final kg2 z() {
        i64.c(this.b, yf2.class);
        return new qo0(this.a, this.b, null);
    }
}
