package i1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import s0.Rect;

/**
 * Stand-in for compose ui's SemanticsNode (not runnable here, shared/GUIDE.md section 3): a node's
 * semantics, its bounds in the root and its children, which are placed in the order given.
 */
public final class o_2 {
    private final SemanticsConfiguration config;
    private final Rect boundsInRoot;
    private final LayoutNode layoutNode = new LayoutNode();
    private final List<o_2> children;
    private o_2 parent;

    public o_2(SemanticsConfiguration config, Rect boundsInRoot, o_2... children) {
        this.config = config;
        this.boundsInRoot = boundsInRoot;
        this.children = new ArrayList<>(Arrays.asList(children));
        for (int i = 0; i < children.length; i++) {
            children[i].parent = this;
            // Argument order here; Compose sets place order as layout places nodes.
            children[i].layoutNode.placeOrder = i;
        }
    }

    /** boundsInRoot */
    public Rect f() {
        return boundsInRoot;
    }

    /** config */
    public SemanticsConfiguration j() {
        return config;
    }

    /** layoutNode */
    public LayoutNode m() {
        return layoutNode;
    }

    /** parent */
    public o_2 o() {
        return parent;
    }

    /** replacedChildren */
    public List<o_2> q() {
        return children;
    }
}
