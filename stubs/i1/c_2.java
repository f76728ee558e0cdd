package i1;

/**
 * Stand-in for compose ui's semantics CollectionItemInfo (not runnable here, shared/GUIDE.md
 * section 3): where one item sits in its collection.
 */
public final class c_2 {
    private final int rowIndex;
    private final int rowSpan;
    private final int columnIndex;
    private final int columnSpan;

    public c_2(int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        this.rowIndex = rowIndex;
        this.rowSpan = rowSpan;
        this.columnIndex = columnIndex;
        this.columnSpan = columnSpan;
    }

    /** columnIndex */
    public int a() {
        return columnIndex;
    }

    /** columnSpan */
    public int b() {
        return columnSpan;
    }

    /** rowIndex */
    public int c() {
        return rowIndex;
    }

    /** rowSpan */
    public int d() {
        return rowSpan;
    }
}
