package s0;

/**
 * Stand-in for compose ui's OffsetKt (not runnable here, shared/GUIDE.md section 3).
 */
public final class h_2 {
    private h_2() {
    }

    /** Offset(x, y): both floats packed in one long, x in the high half. */
    public static long a(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
