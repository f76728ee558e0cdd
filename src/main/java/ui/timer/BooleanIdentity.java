package ui.timer;

import functions.UnaryFunction;

import runtime.LambdaBase;
import runtime.NullChecks;

/**
 * Returns its input unchanged and fails on a null value.
 */
final class BooleanIdentity extends LambdaBase<Boolean> implements UnaryFunction<Boolean, Boolean> {
  public static final BooleanIdentity instance = new BooleanIdentity();

  BooleanIdentity() {
    super(1);
  }

  @Override
  public final Boolean invoke(Boolean bundle) {
    NullChecks.checkNotNullValue(bundle, "it");
    return bundle;
  }
}
