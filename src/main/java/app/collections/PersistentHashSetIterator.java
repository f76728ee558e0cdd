/*
 * Iterates a set's elements by starting at the head element and following next links through the
 * element-to-node map.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A persistent [HashSet] iterator over a collection of elements of type [E].
 */
public class PersistentHashSetIterator<E> implements Iterator<E>, kotlin.jvm.internal.markers.KMappedMarker {
  private final Map<E, HashSetNode> map;
  private Object next;
  private int index;

  public PersistentHashSetIterator(Object next, Map<E, HashSetNode> map) { // 可见PersistentHashSetIterator所封装的依然是hashmap
    Intrinsics.checkNotNullParameter(map, "map");
    this.next = next;
    this.map = map;
  }

  private final void ensureHasNext() {
    if (!hasNext()) throw new NoSuchElementException();
  }

  /** 返回迭代器有没有下一个元素，可见底层的实现依赖于hashmap */
  @Override
  public boolean hasNext() {
    // Ends after exactly map.size() elements by counting them, rather than by checking next for an
    // end marker.
    return index < map.size();
  }

  /** 返回下一个元素，可见底层的实现依赖于hashmap */
  @Override
  public E next() {
    ensureHasNext();
    Object elem = next;
    index++;
    HashSetNode node = map.get(elem);
    // A missing node means the stored element can no longer be found in the map, as when its hash
    // code changed after insertion, so iteration stops with an exception.
    if (node == null) {
      throw new ConcurrentModificationException(
          "Hash code of an element (" + elem + ") has changed after it was added to the persistent set.");
    } else {
      next = node.next();
      return (E) elem;
    }
  }

  /** 移除当前迭代器指向的元素，但实际上并没实现 */
  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
