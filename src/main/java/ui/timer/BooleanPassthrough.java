package ui.timer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns its input unchanged and fails on a null value.
 */
final class BooleanPassthrough extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
  public static final BooleanPassthrough instance = new BooleanPassthrough();

  BooleanPassthrough() {
    super(1);
  }

  @Override
  public final Boolean invoke(Boolean bundle) {
    Intrinsics.checkNotNullParameter(bundle, "it");
    return bundle;
  }
}
