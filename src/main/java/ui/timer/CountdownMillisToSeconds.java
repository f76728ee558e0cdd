/*
 * Converts a millisecond Long to whole seconds by integer division before the int cast, so 2500
 * becomes 2; null counts as 0.
 */
package ui.timer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class CountdownMillisToSeconds extends Lambda<Integer>
    implements Function1<Long, Integer> {
  public static final CountdownMillisToSeconds instance = new CountdownMillisToSeconds();

  CountdownMillisToSeconds() {
    super(1);
  }

  @Override
  public final Integer invoke(Long l) {
    return (int) ((l != null ? l.longValue() : 0) / 1000);
  }
}
