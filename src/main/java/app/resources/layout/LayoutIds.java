/*
 * Holds one fixed integer constant, assigned in a static initializer.
 */
package app.resources.layout;

public final class LayoutIds {
    public static final int activity_timer;

    static {
        activity_timer = 2130968926;
    }
}
