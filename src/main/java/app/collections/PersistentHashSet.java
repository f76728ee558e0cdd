/*
 * Immutable, insertion-ordered set backed by a persistent hash map whose keys are the elements and
 * whose values are nodes linking each element to its previous and next neighbours, from head to
 * last. add_2 and remove_2 return a new set over the updated map, or this same instance when
 * nothing changes. The iterator follows the links from head.
 */
package app.collections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;

import java.util.Iterator;

import kotlin.collections.AbstractSet;

/** 保持插入顺序的持久化集合，元素之间的前后链接保存在map中 */
public final class PersistentHashSet<E> extends AbstractSet<E> implements ImmutableSet<E> {

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final <E> ImmutableSet<E> emptySet() {
      return empty();
    }
  }

  private static final PersistentHashSet EMPTY;

  static {
    // 空集合的头和尾都使用同一个结束标记对象
    EndOfChain end = EndOfChain.INSTANCE;
    EMPTY = new PersistentHashSet<>(end, end, PersistentHashMap.Companion.emptyOf$runtime_release());
  }

  public static final Companion Companion = new Companion(null);

  private final Object head;
  private final Object last;
  private final PersistentHashMap<E, HashSetNode> map;

  public PersistentHashSet(Object head, Object last, PersistentHashMap<E, HashSetNode> map) { // 使用PersistentHashMap构造
    Intrinsics.checkNotNullParameter(map, "hashMap");
    this.head = head;
    this.last = last;
    this.map = map;
  }

  public static final PersistentHashSet empty() {
    return EMPTY;
  }

  /** 返回集合中元素的数量，相当于map中元素个数 */
  @Override
  public int getSize() {
    // There is one map key per element; isEmpty in add_2 relies on this count.
    return map.size();
  }

  /** 将给定的元素添加到容器，它可以返回一个新容器并保留原始容器不变 */
  public ImmutableSet<E> add_2(E element) { // 可见PersistentHashSet内部是用PersistentHashMap进行操作的，并且add返回的是新集合，不会影响原来的集合
    // A duplicate returns this same instance, so the element keeps its existing position in the
    // order.
    if (map.containsKey(element)) return this;
    if (isEmpty()) {
      // The first element becomes both head and last.
      PersistentHashMap<E, HashSetNode> newMap = map.put(element, new HashSetNode());
      return new PersistentHashSet<>(element, element, newMap);
    }
    E lastElement = (E) last;
    HashSetNode lastNode = map.get(lastElement);
    // In a non-empty set, last is a key of the map, so its node must exist here.
    Intrinsics.checkNotNull(lastNode);
    HashSetNode node = lastNode.withNext(element);

    // Two puts relink the chain: for a set a, b, adding c gives b a next link to c and gives c a
    // node whose previous is b, while head stays a and last becomes c.
    PersistentHashMap<E, HashSetNode> updatedMap = map.put(lastElement, node).put(element, new HashSetNode(lastElement));
    return new PersistentHashSet<> (head, element, updatedMap);
  }

  /** 如果容器包含指定的元素，则返回true */
  @Override
  public boolean contains(Object element) {
    return map.containsKey(element);
  }

  @Override
  public Iterator<E> iterator() {
    return new PersistentHashSetIterator<>(head, map);
  }

  /** 从容器中删除给定的元素，它可以返回一个新容器并保留原始容器不变 */
  public ImmutableSet<E> remove_2(E element) {
    HashSetNode removedNode = map.get(element);
    if (removedNode == null) return this;
    PersistentHashMap<E, HashSetNode> map = this.map.remove(element);

    boolean hasPrev = removedNode.hasPrev();
    if (hasPrev) { // prev存在，只需把next覆盖并保留prev
      E prev = (E) removedNode.prev();
      HashSetNode prevNode = map.get(prev);
      Intrinsics.checkNotNull(prevNode);
      // Neighbour lookups use the map with the element already removed; for a, b, c, removing b
      // points a's next at c and c's previous at a.
      map = map.put(prev, prevNode.withNext(removedNode.next()));
    }

    boolean hasNext = removedNode.hasNext();
    if (hasNext) { // next存在，只需把prev覆盖并保留next
      E next = (E) removedNode.next();
      HashSetNode nextNode = map.get(next);
      Intrinsics.checkNotNull(nextNode);
      map = map.put(next, nextNode.withPrev(removedNode.prev()));
    }


    Object head;
    if (!removedNode.hasPrev()) { // 当前要删除的是头结点，则新的头结点是其next
      head = removedNode.next();
    } else {
      head = this.head;
    }

    Object last;
    if (!removedNode.hasNext()) { // 当前要删除的是尾结点，则新的尾结点是其prev
      last = removedNode.prev();
    } else {
      last = this.last;
    }

    return new PersistentHashSet<>(head, last, map);
  }
}
