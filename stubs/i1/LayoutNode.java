package i1;

/**
 * Stand-in for compose ui's LayoutNode (not runnable here, shared/GUIDE.md section 3): only the
 * order in which the node is placed in its parent.
 */
public final class LayoutNode {
    int placeOrder;

    /** placeOrder */
    public int h0() {
        return placeOrder;
    }
}
