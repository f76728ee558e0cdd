/*
 * Immutable pair of a string resource id and a no-argument click callback, with value equality
 * over both fields.
 */
package app.billing2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PlanOption {
  /** 要显示的按钮文字 */
  private final int stringResId;
  /** 点击按钮时需要执行的操作 */
  private final kotlin.jvm.functions.Function0<Unit> onClick;

  public PlanOption(final int stringResId, final kotlin.jvm.functions.Function0<Unit> onClick) {
    // Rejects a null callback at construction, so hashCode can call onClick.hashCode() without its
    // own null check.
    Intrinsics.checkNotNullParameter(onClick, "onClick");
    this.stringResId = stringResId;
    this.onClick = onClick;
  }

  public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
    return this.onClick;
  }

  public final int getStringResId() {
    return this.stringResId;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PlanOption)) return false;
    PlanOption it = (PlanOption) other;
    if (this.stringResId != it.stringResId) return false;
    // Callbacks match only when the function objects are equal by their own equals, so two
    // distinct lambda objects that do not override equals make the options unequal even with the
    // same resource id.
    if (!Intrinsics.areEqual(this.onClick, it.onClick)) return false;
    return true;
  }

  public int hashCode() {
    int result;
    result = this.stringResId;
    result = result * 31 + this.onClick.hashCode();
    return result;
  }

  public String toString() {
    return "ButtonModel(stringResource=" + this.stringResId + ", onClick=" + this.onClick + ")";
  }
}
