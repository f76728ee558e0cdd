package app.billing2;

import bc.n_2;

import ob.w_2;

public final class PlanOption {
  /** 要显示的按钮文字 */
  private final int stringResId;
  /** 点击按钮时需要执行的操作 */
  private final ac.a_2<w_2> onClick;

  public PlanOption(final int stringResId, final ac.a_2<w_2> onClick) {
    // onClick must not be null; hashCode relies on this.
    n_2.e(onClick, "onClick");
    this.stringResId = stringResId;
    this.onClick = onClick;
  }

  public final ac.a_2<w_2> getOnClick() {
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
    // Options with the same text but different callback objects are not equal.
    if (!n_2.a(this.onClick, it.onClick)) return false;
    return true;
  }

  public int hashCode() {
    int result;
    result = this.stringResId;
    // For example stringResId 5 and an onClick hash of 7 give 5 * 31 + 7 = 162.
    result = result * 31 + this.onClick.hashCode();
    return result;
  }

  public String toString() {
    return "ButtonModel(stringResource=" + this.stringResId + ", onClick=" + this.onClick + ")";
  }
}
