package a0;

import k1.g0_2;

import p1.l_2;
import p1.z_2;

/**
 * Stand-in for Compose material's Typography (Compose material cannot run here, see README). It
 * keeps the two styles the app's screens draw with, h6 (titles) and body1 (texts and buttons);
 * the other styles are taken and not kept. Bit i of mask set means argument i takes its default.
 */
public final class b0_2 {
    private final g0_2 h6;
    private final g0_2 body1;

    /**
     * Ignores defaultFontFamily; Compose material applies it to family-less styles.
     */
    public b0_2(l_2 defaultFontFamily, g0_2 h1, g0_2 h2, g0_2 h3, g0_2 h4, g0_2 h5, g0_2 h6, g0_2 subtitle1,
            g0_2 subtitle2, g0_2 body1, g0_2 body2, g0_2 button, g0_2 caption, g0_2 overline, int mask, Object marker) {
        this.h6 = (mask & 0x40) != 0 ? style(20, 500) : h6;
        this.body1 = (mask & 0x200) != 0 ? style(16, 400) : body1;
    }

    private static g0_2 style(int sp, int weight) {
        return new g0_2(0, w1.r_2.c(sp), new z_2(weight), null, null, null, null, 0, null, null, null, 0, null, null,
                null, null, 0, null, null, null, null, null, ~6, null);
    }

    public final g0_2 getH6() {
        return this.h6;
    }

    public final g0_2 getBody1() {
        return this.body1;
    }
}
