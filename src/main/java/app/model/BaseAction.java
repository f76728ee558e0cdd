/*
 * Base for actions carrying start and end values that subclasses apply to an ActionHistory.
 */
package app.model;

/** 操作接口类 */
public abstract class BaseAction {
  public final int end;
  public final int start;

  public BaseAction(final int start, final int end) {
    this.start = start;
    this.end = end;
  }

  /**
   * 对 history 执行该操作
   *
   */
  public abstract void apply(ActionHistory history);
}
