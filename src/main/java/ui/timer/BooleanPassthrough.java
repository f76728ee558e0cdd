package ui.timer;

import functions.UnaryFunction;

import runtime.LambdaBase;
import runtime.NullChecks;

/**
 * Returns its input unchanged and fails on a null value.
 */
final class BooleanPassthrough extends LambdaBase<Boolean> implements UnaryFunction<Boolean, Boolean> {
  public static final BooleanPassthrough instance = new BooleanPassthrough();

  BooleanPassthrough() {
    super(1);
  }

  @Override
  public final Boolean invoke(Boolean bundle) {
    NullChecks.checkNotNullValue(bundle, "it");
    return bundle;
  }
}
