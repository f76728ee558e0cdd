package i1;

import kotlin.Unit;

/**
 * Stand-in for compose ui's SemanticsProperties (not runnable here, shared/GUIDE.md section 3):
 * the keys that app.accessibility.CollectionNodeInfo reads, on the single instance a_5.
 */
public final class r_2 {
    public static final r_2 a_5 = new r_2();

    private final SemanticsPropertyKey<b_2> collectionInfo = new SemanticsPropertyKey<>("CollectionInfo");
    private final SemanticsPropertyKey<c_2> collectionItemInfo = new SemanticsPropertyKey<>("CollectionItemInfo");
    private final SemanticsPropertyKey<Unit> selectableGroup = new SemanticsPropertyKey<>("SelectableGroup");
    private final SemanticsPropertyKey<Boolean> selected = new SemanticsPropertyKey<>("Selected");

    private r_2() {
    }

    /** CollectionInfo */
    public SemanticsPropertyKey<b_2> a() {
        return collectionInfo;
    }

    /** CollectionItemInfo */
    public SemanticsPropertyKey<c_2> b() {
        return collectionItemInfo;
    }

    /** SelectableGroup */
    public SemanticsPropertyKey<Unit> r() {
        return selectableGroup;
    }

    /** Selected */
    public SemanticsPropertyKey<Boolean> s() {
        return selected;
    }
}
