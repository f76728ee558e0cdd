/*
 * Holds one fixed integer constant, set once in a static initializer.
 */
package app.resources.dimen;

public final class MiscIds {
    public static final int miscId;

    static {
        miscId = 2130969598;
    }
}
