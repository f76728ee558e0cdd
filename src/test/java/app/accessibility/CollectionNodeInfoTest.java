/*
 * Checks how CollectionNodeInfo fills an AccessibilityNodeInfoCompat with collection and item
 * details for o_2 trees built by the two helpers below. In one test the counts and indexes follow
 * from the children's positions and selected values. In the other they come from b_2 and c_2
 * values set on the nodes, and a negative row count is included.
 */
package app.accessibility;

import static org.junit.Assert.*;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import i1.SemanticsConfiguration;
import i1.b_2;
import i1.c_2;
import i1.o_2;
import i1.r_2;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import s0.Rect;

@RunWith(RobolectricTestRunner.class)
public class CollectionNodeInfoTest {
    /**
     * Each item gets a 90 by 40 rectangle with its top left corner at (x, y); a null selected or
     * itemInfo leaves that key out of the configuration entirely.
     */
    private static o_2 item(float x, float y, Boolean selected, c_2 itemInfo) {
        SemanticsConfiguration config = new SemanticsConfiguration();
        if (selected != null) config.set(r_2.a_5.s(), selected);
        if (itemInfo != null) config.set(r_2.a_5.b(), itemInfo);
        return new o_2(config, new Rect(x, y, x + 90, y + 40));
    }

    /**
     * The group always covers 0,0 to 400,400 and stores Unit under r_2.a_5.r(), which the first
     * test shows is enough for isScrollOrCollection to answer true.
     */
    private static o_2 group(b_2 info, o_2... items) {
        SemanticsConfiguration config = new SemanticsConfiguration();
        config.set(r_2.a_5.r(), Unit.INSTANCE);
        if (info != null) config.set(r_2.a_5.a(), info);
        return new o_2(config, new Rect(0, 0, 400, 400), items);
    }

    @Test
    public void selectableChildrenCountAsColumnsOrRows() {
        o_2 picked = item(200, 0, true, null);
        // Three children carry a selected value and lie at heights 0, 2 and 0; the test expects
        // one row of three columns, and the one child left out of the count is the only one with
        // no selected value.
        o_2 row = group(null, item(0, 0, false, null), item(100, 2, false, null), item(0, 300, null, null), picked);
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        assertTrue(CollectionNodeInfo.isScrollOrCollection(row));
        assertFalse(CollectionNodeInfo.isScrollOrCollection(picked));
        CollectionNodeInfo.populateCollectionInfo(row, info);
        assertEquals(1, info.getCollectionInfo().getRowCount());
        assertEquals(3, info.getCollectionInfo().getColumnCount());
        CollectionNodeInfo.populateCollectionItemInfo(picked, info);
        AccessibilityNodeInfoCompat.CollectionItemInfoCompat cell = info.getCollectionItemInfo();
        assertEquals(0, cell.getRowIndex());
        assertEquals(2, cell.getColumnIndex());
        assertTrue(cell.isSelected());

        o_2 second = item(0, 50, false, null);
        // Two children stacked at heights 0 and 50 give two rows instead, with the lower one at
        // row 1, column 0.
        o_2 column = group(null, item(0, 0, false, null), second);
        CollectionNodeInfo.populateCollectionInfo(column, info);
        assertEquals(2, info.getCollectionInfo().getRowCount());
        CollectionNodeInfo.populateCollectionItemInfo(second, info);
        assertEquals(1, info.getCollectionItemInfo().getRowIndex());
        assertEquals(0, info.getCollectionItemInfo().getColumnIndex());
    }

    @Test
    public void ownInfoIsUsedAndNegativeRangeGivesNothing() {
        // With c_2 set, the cell's row index 3 and column index 2 come from it rather than from
        // position, and a missing selected value reads as not selected.
        o_2 cell = item(0, 0, null, new c_2(3, 1, 2, 1));
        o_2 grid = group(new b_2(5, 4), cell);
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        CollectionNodeInfo.populateCollectionInfo(grid, info);
        assertEquals(5, info.getCollectionInfo().getRowCount());
        assertEquals(4, info.getCollectionInfo().getColumnCount());
        CollectionNodeInfo.populateCollectionItemInfo(cell, info);
        assertEquals(3, info.getCollectionItemInfo().getRowIndex());
        assertEquals(2, info.getCollectionItemInfo().getColumnIndex());
        assertFalse(info.getCollectionItemInfo().isSelected());

        o_2 inBroken = item(0, 0, true, null);
        // The group is built with a row count of −1, and the test expects no item info at all for
        // a child of it, so the fresh node keeps a null collection item info.
        group(new b_2(-1, 1), inBroken, item(100, 0, false, null));
        AccessibilityNodeInfoCompat empty = AccessibilityNodeInfoCompat.obtain();
        CollectionNodeInfo.populateCollectionItemInfo(inBroken, empty);
        assertNull(empty.getCollectionItemInfo());
    }
}
