/*
 * Parses a decimal string to an Integer and gives 0 for null; a non-numeric string makes
 * Integer.parseInt throw NumberFormatException.
 */
package ui.timer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class StringToMinutes extends Lambda<Integer> implements Function1<String, Integer> {
  public static final StringToMinutes instance = new StringToMinutes();

  StringToMinutes() {
    super(1);
  }

  @Override
  public final Integer invoke(String str) {
    return str != null ? Integer.parseInt(str) : 0;
  }
}
