/*
 * Fixed color values, each produced once by b1_2.c from a long literal. Getters expose blue,
 * lightBlue, navy, purple700 and teal200, the five that AppTheme passes into its light and dark
 * schemes.
 */
package ui.theme;

import t0.b1_2;

public final class Colors {

    private static final long purple200 = b1_2.c(4290479868L);
    private static final long purple500 = b1_2.c(4284612846L);
    private static final long purple700 = b1_2.c(4281794739L);
    private static final long teal200 = b1_2.c(4278442693L);
    private static final long navy = b1_2.c(4278661186L);
    private static final long blue = b1_2.c(4282549748L);
    private static final long lightBlue = b1_2.c(4292341758L);
    private static final long paleYellow = b1_2.c(4293916623L);

    public static final long getBlue() {
        return blue;
    }

    public static final long getLightBlue() {
        return lightBlue;
    }

    public static final long getNavy() {
        return navy;
    }

    public static final long getPurple700() {
        return purple700;
    }

    public static final long getTeal200() {
        return teal200;
    }
}
