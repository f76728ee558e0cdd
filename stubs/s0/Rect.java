package s0;

/**
 * Stand-in for compose ui's geometry Rect (not runnable here, shared/GUIDE.md section 3).
 */
public final class Rect {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** center, as a packed Offset */
    public long d() {
        return h_2.a((left + right) / 2, (top + bottom) / 2);
    }
}
