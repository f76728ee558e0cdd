package app.collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;

/**
 * The links of one element of a {@link PersistentHashSet}: the elements added just before and just
 * after it, or the end marker where there is none. A node is never changed; withPrev and withNext
 * return a new one.
 */
public final class HashSetNode {
  private final Object prev;
  private final Object next;

  /** A node with no neighbours. */
  public HashSetNode() {
    // EndOfChain marks a missing neighbour. hasPrev and hasNext compare against it by identity, so
    // a null neighbour counts as present.
    this(EndOfChain.INSTANCE, EndOfChain.INSTANCE);
  }

  /** A node for the last element, after the given one. */
  public HashSetNode(Object prev) {
    // There is no next element yet. A later addition needs withNext, which gives a replacement
    // node.
    this(prev, EndOfChain.INSTANCE);
  }

  private HashSetNode(Object prev, Object next) {
    this.prev = prev;
    this.next = next;
  }

  public Object prev() {
    return prev;
  }

  public Object next() {
    return next;
  }

  public boolean hasPrev() {
    return prev != EndOfChain.INSTANCE;
  }

  public boolean hasNext() {
    return next != EndOfChain.INSTANCE;
  }

  public HashSetNode withPrev(Object newPrev) {
    return new HashSetNode(newPrev, next);
  }

  public HashSetNode withNext(Object newNext) {
    return new HashSetNode(prev, newNext);
  }
}
