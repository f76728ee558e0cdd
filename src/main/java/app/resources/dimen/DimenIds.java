/*
 * Holds three fixed integer constants, set once in a static initializer.
 */
package app.resources.dimen;

public final class DimenIds {
    public static final int dimenEnd;
    public static final int dimenMiddle;
    public static final int dimenStart;

    static {
        dimenStart = 2131165394;
        dimenMiddle = 2131165395;
        dimenEnd = 2131165396;
    }
}
