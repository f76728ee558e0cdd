/*
 * Turns a millisecond Long into whole seconds, with null treated as 0 and the remainder dropped,
 * e.g. 5999 gives 5.
 */
package ui.timer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class StartsInMillisToSeconds extends Lambda<Integer> implements
    Function1<Long, Integer> {
  public static final StartsInMillisToSeconds instance = new StartsInMillisToSeconds();

  StartsInMillisToSeconds() {
    super(1);
  }

  @Override
  public final Integer invoke(Long l) {
    return (int) ((l != null ? l.longValue() : 0) / 1000);
  }
}
