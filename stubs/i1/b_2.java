package i1;

/**
 * Stand-in for compose ui's semantics CollectionInfo (not runnable here, shared/GUIDE.md
 * section 3): the row and column counts of a collection.
 */
public final class b_2 {
    private final int rowCount;
    private final int columnCount;

    public b_2(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    /** columnCount */
    public int a() {
        return columnCount;
    }

    /** rowCount */
    public int b() {
        return rowCount;
    }
}
