/*
 * Gives typed access to the views of the timer info layout: an ad banner, a close button, an app
 * button and two text views. Its static inflate path creates the layout through the data binding
 * runtime, which builds a concrete subclass that passes those views to the protected constructor.
 */
package app.timer.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.speakingtimer.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivityTimerInfoBinding extends ViewDataBinding {

  public final AdView adView;
  public final AppCompatImageButton closeButton;

  public final AppCompatButton appButton;
  public final AppCompatTextView dismissText;
  public final AppCompatTextView titleText;

  protected ActivityTimerInfoBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AdView adView,
      AppCompatImageButton closeButton,
      AppCompatButton appButton,
      AppCompatTextView dismissText,
      AppCompatTextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.closeButton = closeButton;
    this.appButton = appButton;
    this.dismissText = dismissText;
    this.titleText = titleText;
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be none.
   */
  public static ActivityTimerInfoBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerInfoBinding inflateInternal(LayoutInflater inflater,
      Object component) {
    // A null parent and a false attach flag leave the new root detached, so the caller must attach
    // getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_timer_info, null, false, component);
  }
}
