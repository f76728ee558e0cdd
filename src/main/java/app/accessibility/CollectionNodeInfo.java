/*
 * Fills the collection and collection-item fields of an AccessibilityNodeInfoCompat from values
 * stored in a node's j(). Explicit a_5.a() or a_5.b() values are copied straight across.
 * Otherwise, under a parent holding a_5.r(), the children carrying a_5.s() are the items, and
 * isEvenlySpaced picks a single row or a single column. An item's index is the number of such
 * siblings with a smaller m().h0().
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.jvm.internal.Intrinsics;

import i1.b_2;
import i1.c_2;
import i1.k_2;
import i1.o_2;
import i1.r_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import s0.g_2;
import s0.h_2;

public final class CollectionNodeInfo {
    /**
     * Returns true for fewer than two items. Otherwise it takes each neighbouring pair and gets
     * the absolute differences of the g_2.l and g_2.m components of f().d(), packed with h_2.a. It
     * folds these deltas together with g_2.q and returns whether g_2.f of the total is less than
     * g_2.e of it.
     */
    private static final boolean isEvenlySpaced(List<o_2> list) {
        if (list.size() < 2) {
            return true;
        }
        // Absolute offsets between each pair of neighbouring items.
        List<g_2> deltas;
        if (list.size() != 0 && list.size() != 1) {
            deltas = new ArrayList<>();
            o_2 previous = list.get(0);
            int lastIndex = CollectionsKt.getLastIndex(list);
            int index = 0;
            while (index < lastIndex) {
                index++;
                o_2 current = list.get(index);
                deltas.add(g_2.d(h_2.a(Math.abs(g_2.l(previous.f().d()) - g_2.l(current.f().d())),
                        Math.abs(g_2.m(previous.f().d()) - g_2.m(current.f().d())))));
                previous = current;
            }
        } else {
            deltas = CollectionsKt.emptyList();
        }
        g_2 sum;
        if (deltas.size() == 1) {
            sum = CollectionsKt.first(deltas);
        } else {
            if (deltas.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            sum = CollectionsKt.first(deltas);
            int lastIndex = CollectionsKt.getLastIndex(deltas);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    long delta = deltas.get(index).s();
                    sum = g_2.d(g_2.q(sum.s(), delta));
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        // Compares the two summed axis distances.
        long total = sum.s();
        float reference = g_2.e(total);
        return g_2.f(total) < reference;
    }

    /**
     * True when j() holds a value for a_5.a() or a_5.r(), the two keys populateCollectionInfo
     * reads.
     */
    public static final boolean isScrollOrCollection(o_2 node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        return k_2.a(node.j(), r_2.a_5.a()) != null || k_2.a(node.j(), r_2.a_5.r()) != null;
    }

    /**
     * A negative b() or a() makes populateCollectionItemInfo give the parent's children no
     * sibling-based position.
     */
    private static final boolean hasNegativeRange(b_2 collectionInfo) {
        return collectionInfo.b() < 0 || collectionInfo.a() < 0;
    }

    public static final void populateCollectionInfo(o_2 node, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(info, "info");
        b_2 collectionInfo = k_2.a(node.j(), r_2.a_5.a());
        // An explicit value returns early, so the child scan runs only when it is absent.
        if (collectionInfo != null) {
            info.setCollectionInfo(CollectionNodeInfo.toCollectionInfo(collectionInfo));
            return;
        }
        ArrayList<o_2> items = new ArrayList<>();
        if (k_2.a(node.j(), r_2.a_5.r()) != null) {
            List<o_2> children = node.q();
            int size = children.size();
            for (int index = 0; index < size; index++) {
                o_2 child = children.get(index);
                if (child.j().h(r_2.a_5.s())) {
                    items.add(child);
                }
            }
        }
        // With four items, a true isEvenlySpaced gives 1 row by 4 columns, otherwise 4 rows by 1
        // column. When no child qualifies, nothing is set.
        if (!items.isEmpty()) {
            boolean evenlySpaced = CollectionNodeInfo.isEvenlySpaced(items);
            info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                    evenlySpaced ? 1 : items.size(), evenlySpaced ? items.size() : 1, false, 0));
        }
    }

    public static final void populateCollectionItemInfo(o_2 node, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(info, "info");
        c_2 itemInfo = k_2.a(node.j(), r_2.a_5.b());
        // There is no return here, so when the parent qualifies below, the sibling-based info
        // replaces this value.
        if (itemInfo != null) {
            info.setCollectionItemInfo(CollectionNodeInfo.toCollectionItemInfo(itemInfo, node));
        }
        o_2 parent = node.o();
        if (parent == null) {
            return;
        }
        if (k_2.a(parent.j(), r_2.a_5.r()) != null) {
            b_2 parentInfo = k_2.a(parent.j(), r_2.a_5.a());
            // A parent without an a() value still gets its children scanned.
            if (parentInfo != null && CollectionNodeInfo.hasNegativeRange(parentInfo)) {
                return;
            }
            if (!node.j().h(r_2.a_5.s())) {
                return;
            }
            ArrayList<o_2> items = new ArrayList<>();
            List<o_2> children = parent.q();
            int size = children.size();
            int precedingCount = 0;
            for (int index = 0; index < size; index++) {
                o_2 child = children.get(index);
                if (child.j().h(r_2.a_5.s())) {
                    items.add(child);
                    // For siblings with h0() values 3, 7 and 5 and the node at 7, precedingCount
                    // is 2, the node's zero-based index.
                    if (child.m().h0() < node.m().h0()) {
                        precedingCount++;
                    }
                }
            }
            if (!items.isEmpty()) {
                boolean evenlySpaced = CollectionNodeInfo.isEvenlySpaced(items);
                // The row and column indexes swap on isEvenlySpaced and both spans are 1. Selected
                // is read from a_5.s(), with FalseDefault as the fallback supplier.
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat itemInfoCompat =
                        AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                                evenlySpaced ? 0 : precedingCount, 1, evenlySpaced ? precedingCount : 0, 1, false,
                                node.j().k(r_2.a_5.s(), FalseDefault.INSTANCE).booleanValue());
                if (itemInfoCompat != null) {
                    info.setCollectionItemInfo(itemInfoCompat);
                }
            }
        }
    }

    /**
     * b() becomes the row count and a() the column count, with no hierarchy and selection mode 0.
     */
    private static final AccessibilityNodeInfoCompat.CollectionInfoCompat toCollectionInfo(b_2 collectionInfo) {
        return AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(collectionInfo.b(), collectionInfo.a(), false, 0);
    }

    /**
     * c() and d() become the row index and span, and a() and b() the column index and span.
     */
    private static final AccessibilityNodeInfoCompat.CollectionItemInfoCompat toCollectionItemInfo(c_2 itemInfo, o_2 node) {
        return AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(itemInfo.c(), itemInfo.d(), itemInfo.a(),
                itemInfo.b(), false, node.j().k(r_2.a_5.s(), FalseDefault.INSTANCE).booleanValue());
    }
}
