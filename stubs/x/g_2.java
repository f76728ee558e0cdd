package x;

/**
 * Stand-in for Compose foundation's RoundedCornerShape (Compose UI cannot run here, see README):
 * a shape with one corner radius in dp.
 */
public final class g_2 {
    private final float radius;

    private g_2(float radius) {
        this.radius = radius;
    }

    /** A shape whose corners are rounded by radius dp. */
    public static final g_2 c(float radius) {
        return new g_2(radius);
    }

    public final float getRadius() {
        return this.radius;
    }
}
