package t0;

/**
 * Stand-in for Compose UI graphics' Color(..) factory (Compose UI cannot run here, see README):
 * a colour is kept as its 32-bit ARGB value in a long.
 */
public final class b1_2 {
    private b1_2() {
    }

    public static final long c(long argb) {
        // Compose keeps sRGB ARGB in the upper 32 bits; here it is the lower.
        return argb & 0xFFFFFFFFL;
    }
}
