/*
 * Builds one b0_2 in the static initializer and returns it from getTypography, which AppTheme
 * passes on. Only body1Style is supplied: a g0_2 given size r_2.c(18), the weight from z_2.b.c()
 * and the family from l_2.b.a().
 */
package ui.theme;

import a0.b0_2;

import k1.g0_2;

import p1.l_2;
import p1.n0_2;
import p1.z_2;

import w1.r_2;

public final class Typography {
    private static final b0_2 typography;

    public static final b0_2 getTypography() {
        return typography;
    }

    static {
        n0_2 fontFamily = l_2.b.a();
        z_2 fontWeight = z_2.b.c();
        long fontSize = r_2.c(18);
        g0_2 body1Style = new g0_2(0, fontSize, fontWeight, null, null, fontFamily, null, 0, null, null, null, 0, null, null, null, null, 0, null, null, null, null, null, 4194265, null);
        // Mask 15871 has only bit 9 clear, so only body1Style (the tenth argument) replaces a
        // constructor default.
        typography = new b0_2(null, null, null, null, null, null, null, null, null, body1Style, null, null, null, null, 15871, null);
    }
}
