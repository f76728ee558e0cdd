package s0;

/**
 * Stand-in for compose ui's Offset (not runnable here, shared/GUIDE.md section 3): a point packed
 * in a long by h_2.a, with its box and the static operations on the packed value.
 */
public final class g_2 {
    private final long packedValue;

    private g_2(long packedValue) {
        this.packedValue = packedValue;
    }

    /** box */
    public static g_2 d(long packedValue) {
        return new g_2(packedValue);
    }

    /** unbox */
    public long s() {
        return packedValue;
    }

    /** getX */
    public static float l(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    /** getY */
    public static float m(long packedValue) {
        return Float.intBitsToFloat((int) packedValue);
    }

    /** component1: x */
    public static float e(long packedValue) {
        return l(packedValue);
    }

    /** component2: y */
    public static float f(long packedValue) {
        return m(packedValue);
    }

    /** plus */
    public static long q(long a, long b) {
        return h_2.a(l(a) + l(b), m(a) + m(b));
    }
}
