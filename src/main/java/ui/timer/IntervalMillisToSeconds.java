/*
 * Maps a millisecond Long to whole seconds for LiveData mapping; null yields 0 and the remainder
 * is dropped, so 1999 gives 1.
 */
package ui.timer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IntervalMillisToSeconds extends Lambda<Integer> implements
    Function1<Long, Integer> {
  public static final IntervalMillisToSeconds instance = new IntervalMillisToSeconds();

  IntervalMillisToSeconds() {
    super(1);
  }

  @Override
  public final Integer invoke(Long l) {
    return (int) ((l != null ? l.longValue() : 0) / 1000);
  }
}
