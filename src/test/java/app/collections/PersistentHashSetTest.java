/*
 * Checks PersistentHashSet, whose add_2 and remove_2 return a new set and leave the receiver
 * unchanged. It follows iteration order through adds and removes, then checks what the iterator
 * refuses.
 */
package app.collections;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistentHashSetTest {
    /**
     * add_2 and remove_2 results are cast back to PersistentHashSet so the calls can be chained.
     */
    private static PersistentHashSet<Object> add(PersistentHashSet<Object> set, Object... elements) {
        for (Object e : elements) set = (PersistentHashSet<Object>) set.add_2(e);
        return set;
    }

    private static PersistentHashSet<Object> remove(PersistentHashSet<Object> set, Object e) {
        return (PersistentHashSet<Object>) set.remove_2(e);
    }

    @Test
    public void keepsInsertionOrderAndLeavesOldSetsAsTheyWere() {
        PersistentHashSet<Object> empty = PersistentHashSet.empty();
        // The repeated "b" adds nothing, so the set stays a, b, c, d in first-insertion order.
        PersistentHashSet<Object> abcd = add(empty, "a", "b", "c", "d", "b");
        PersistentHashSet<Object> acd = remove(abcd, "b");
        PersistentHashSet<Object> c = remove(remove(acd, "a"), "d");
        assertEquals(Arrays.asList("a", "b", "c", "d"), new ArrayList<>(abcd));
        assertEquals(Arrays.asList("a", "c", "d"), new ArrayList<>(acd));
        assertEquals(Arrays.asList("c", "e"), new ArrayList<>(add(c, "e")));
        assertEquals(Arrays.asList("f"), new ArrayList<>(add(remove(c, "c"), "f")));
        assertTrue(abcd.contains("b") && !acd.contains("b") && acd.contains("d"));
        assertEquals(0, empty.size());
        // Removing an element that is not present gives back the same instance.
        assertSame(acd, remove(acd, "x"));
    }

    @Test
    public void changedHashAndIteratorRemoveAreRefused() {
        List<Integer> changing = new ArrayList<>(Arrays.asList(1));
        PersistentHashSet<Object> set = add(PersistentHashSet.empty(), "x", changing);
        Iterator<Object> it = set.iterator();
        assertEquals("x", it.next());
        assertThrows(UnsupportedOperationException.class, it::remove);
        // Adding to the list changes its hashCode after it went into the set, and the iterator's
        // next call then throws ConcurrentModificationException.
        changing.add(2);
        assertThrows(ConcurrentModificationException.class, it::next);
    }
}
