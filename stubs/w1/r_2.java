package w1;

/**
 * Stand-in for Compose UI's sp text sizes (TextUnit; Compose UI cannot run here, see README):
 * the size in sp is kept as float bits in a long.
 */
public final class r_2 {
    private r_2() {
    }

    /** The size of value sp. */
    public static final long c(int value) {
        // Type bits are left 0 here; Compose sets the Sp type there.
        return Float.floatToIntBits(value);
    }

    /** The size in sp of a value that c(..) made. */
    public static final float getValue(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
