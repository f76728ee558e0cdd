package ui.timer;

import functions.UnaryFunction;

import runtime.LambdaBase;

final class StringToMinutes extends LambdaBase<Integer> implements UnaryFunction<String, Integer> {
  public static final StringToMinutes instance = new StringToMinutes();

  StringToMinutes() {
    super(1);
  }

  @Override
  public final Integer invoke(String str) {
    // Null maps to 0; a non-numeric string throws NumberFormatException, so "15" gives 15 and ""
    // throws.
    return str != null ? Integer.parseInt(str) : 0;
  }
}
