package w1;

/**
 * Stand-in for Compose UI's Dp (Compose UI cannot run here, see README): a length in
 * density-independent pixels, kept as a float.
 */
public final class h_2 {
    private h_2() {
    }

    public static final float e(float dp) {
        return dp;
    }
}
