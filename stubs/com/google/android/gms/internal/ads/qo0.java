package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): what the {@link oo0}
 * builder builds: its component and input.
 */
final class qo0 implements kg2 {

    final uo0 a;
    final yf2 b;

    qo0(uo0 component, yf2 input, no0 marker) {
        this.a = component;
        this.b = input;
    }
}
