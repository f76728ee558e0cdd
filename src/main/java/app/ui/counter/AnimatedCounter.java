package app.ui.counter;

import android.widget.TextView;

import app.util.ViewHelper;

/** Shows a counter value in two TextViews and animates between the old and the new value. */
public final class AnimatedCounter {
  /** current shown counter value */
  private int currentValue;
  /** currently visible view */
  private final TextView currentView;
  /** view that shows the previous value while animating */
  private final TextView nextView;


  public AnimatedCounter(final TextView currentView, final TextView nextView) {
    this.currentView = currentView;
    this.nextView = nextView;
  }

  /** 以动画方式更新数值 */
  public void setValue(int value) {
    setValueAnimated(value, true);
  }

  /** 需要加上负号 - */
  public void setValueAnimated(int value, boolean animated) {
    boolean negative = value < 0;
    String text = "" + value;
    if (negative) {
      text = "\u2212" + text.substring(1); // 使用真正的减号字符
    }

    // Nothing is shown when nextView is null or the value is unchanged, but currentValue is still
    // updated below.
    if (nextView != null && currentValue != value) {
      nextView.setText(String.valueOf(currentValue)); // 旧值显示在nextView上
      final String finalText = text;
      // The text is set 10 ms later on the view's message queue, so it is copied into a final
      // variable for the runnable.
      currentView.postDelayed(new Runnable() {
        @Override
        public void run() {
          currentView.setText(finalText);
          if (animated) {
            ViewHelper.slideDownIn(currentView);
            ViewHelper.slideDownOut(nextView);
          } else {
            ViewHelper.slideUpOutWhenReady(nextView);
            ViewHelper.slideUpInWhenReady(currentView);
          }
        }
      }, 10L);
    }

    // Updated at once, before the delayed runnable runs, so a second call within 10 ms treats this
    // value as the old one.
    currentValue = value;
  }
}
