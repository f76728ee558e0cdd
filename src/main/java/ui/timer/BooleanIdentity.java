/*
 * Shared function that returns its Boolean argument unchanged, for Transformations.map over
 * boolean LiveData; a null argument fails the not-null check.
 */
package ui.timer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class BooleanIdentity extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
  public static final BooleanIdentity instance = new BooleanIdentity();

  BooleanIdentity() {
    super(1);
  }

  @Override
  public final Boolean invoke(Boolean value) {
    Intrinsics.checkNotNullParameter(value, "it");
    return value;
  }
}
