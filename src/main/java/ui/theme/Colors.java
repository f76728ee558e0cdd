package ui.theme;

import t0.b1_2;

public final class Colors {

    private static final long color1 = b1_2.c(4290479868L);
    private static final long color2 = b1_2.c(4284612846L);
    private static final long color3 = b1_2.c(4281794739L);
    private static final long color4 = b1_2.c(4278442693L);
    private static final long color5 = b1_2.c(4278661186L);
    private static final long color6 = b1_2.c(4282549748L);
    private static final long color7 = b1_2.c(4292341758L);
    private static final long color8 = b1_2.c(4293916623L);

    /**
     * Getter numbers do not follow field numbers: getColor1 returns color6, getColor2 color7,
     * getColor3 color5, getColor4 color3 and getColor5 color4.
     */
    public static final long getColor1() {
        return color6;
    }

    public static final long getColor2() {
        return color7;
    }

    public static final long getColor3() {
        return color5;
    }

    public static final long getColor4() {
        return color3;
    }

    public static final long getColor5() {
        return color4;
    }
}
