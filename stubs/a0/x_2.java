package a0;

import x.g_2;

/**
 * Stand-in for Compose material's Shapes (Compose material cannot run here, see README): small,
 * medium and large component shapes; the app's buttons take the small one.
 */
public final class x_2 {
    private final g_2 small;

    /**
     * Drops medium and large, unlike Shapes.
     */
    public x_2(g_2 small, g_2 medium, g_2 large) {
        this.small = small;
    }

    public final g_2 getSmall() {
        return this.small;
    }
}
