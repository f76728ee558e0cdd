/*
 * Holds one fixed integer constant, assigned in a static initializer.
 */
package app.resources.layout;

public final class StyleIds {
    public static final int TimerActivityTheme;

    static {
        TimerActivityTheme = 2132018362;
    }
}
