/*
 * Holds typed references to the views of the timer fragment layout, together with the timer
 * settings view model they display. The static entry point takes a view that already exists and
 * asks the data binding runtime to bind it as timer_fragment. The runtime yields a concrete
 * subclass that hands every view to the protected constructor in a fixed order. That subclass also
 * implements bindPresenter, the way this class offers to supply the view model, while this base
 * class only declares the presenter field.
 */
package app.timer.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.speakingtimer.VerticalViewPager;
import com.evtavo.speakingtimer.timer.TimerSetupView;
import com.evtavo.timersetting.custom.TimerTimeDownView;
import ui.timer.TimerSettingsViewModel;

public abstract class FragmentTimerBinding extends ViewDataBinding {

  /**
   * Typed as a plain View rather than a widget class, so code that needs widget methods has to
   * cast it.
   */
  public final View contentView;
  public final ConstraintLayout constraintRoot;

  public final AppCompatCheckBox checkBox;
  public final TextView labelText;
  public final AppCompatImageButton backButton;
  public final FrameLayout frameContainer;
  public final AppCompatImageButton addButton;
  public final AppCompatImageButton removeButton;


  public final TextView timeText;
  public final ImageView startIcon;
  public final ImageView stopIcon;
  public final ImageView resetIcon;
  public final ImageView soundIcon;
  public final RecyclerView timerList;
  public final RelativeLayout relativeContainer;
  public final LinearLayout linearContainer;
  public final AppCompatImageButton startSoundButton;
  public final AppCompatImageButton deleteButton;
  public final AppCompatImageButton editButton;
  public final AppCompatCheckBox enableCheckBox;
  public final LinearLayout optionsLayout;
  public final AppCompatImageButton nextButton;
  public final AppCompatImageButton prevButton;
  public final HorizontalScrollView scrollView;
  public final AppCompatImageButton moreButton;
  public final LinearLayout bottomPanel;
  public final AppCompatImageButton pauseButton;
  public final AppCompatImageButton playButton;
  public final AppCompatImageButton stopButton;
  public final AppCompatCheckBox repeatCheckBox;
  public final AppCompatCheckBox soundCheckBox;
  public final AppCompatImageButton settingsButton;
  public final AppCompatImageButton infoButton;
  /**
   * These two fields use custom view classes from the app's own packages, so their behaviour is
   * defined in those classes, not here.
   */
  public final TimerSetupView setupView;
  public final TimerTimeDownView timeDownView;
  public final AppCompatCheckBox vibrateCheckBox;
  public final LinearLayout countdownLayout;
  public final ConstraintLayout footerLayout;
  public final TimerTimeDownView secondTimeDownView;
  public final LinearLayout tipLayout;
  public final AppCompatImageButton lockButton;
  public final AppCompatImageButton unlockButton;
  public final LinearLayout emptyLayout;
  public final TextView captionText;
  public final TextView subtitleText;
  public final TextView valueText;
  public final TextView footerText;
  public final VerticalViewPager pager;

  /**
   * This class never assigns it, so it stays null unless a subclass stores a value, and any read
   * before that sees null.
   */
  protected TimerSettingsViewModel presenter;

  /**
   * Parameters are positional and many share a type, such as the AppCompatImageButton and
   * LinearLayout ones. A subclass that passes two of them in swapped order still compiles, but
   * each field is then wired to the other's view. The argument order must therefore match both
   * this list and the caller.
   */
  protected FragmentTimerBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      View contentView,
      ConstraintLayout constraintRoot,
      AppCompatCheckBox checkBox,
      TextView labelText,
      AppCompatImageButton backButton,
      FrameLayout frameContainer,
      AppCompatImageButton addButton,
      AppCompatImageButton removeButton,
      TextView timeText,
      ImageView startIcon,
      ImageView stopIcon,
      ImageView resetIcon,
      ImageView soundIcon,
      RecyclerView timerList,
      RelativeLayout relativeContainer,
      LinearLayout linearContainer,
      AppCompatImageButton startSoundButton,
      AppCompatImageButton deleteButton,
      AppCompatImageButton editButton,
      AppCompatCheckBox enableCheckBox,
      LinearLayout optionsLayout,
      AppCompatImageButton nextButton,
      AppCompatImageButton prevButton,
      HorizontalScrollView scrollView,
      AppCompatImageButton moreButton,
      LinearLayout bottomPanel,
      AppCompatImageButton pauseButton,
      AppCompatImageButton playButton,
      AppCompatImageButton stopButton,
      AppCompatCheckBox repeatCheckBox,
      AppCompatCheckBox soundCheckBox,
      AppCompatImageButton settingsButton,
      AppCompatImageButton infoButton,
      TimerSetupView setupView,
      TimerTimeDownView timeDownView,
      AppCompatCheckBox vibrateCheckBox,
      LinearLayout countdownLayout,
      ConstraintLayout footerLayout,
      TimerTimeDownView secondTimeDownView,
      LinearLayout tipLayout,
      AppCompatImageButton lockButton,
      AppCompatImageButton unlockButton,
      LinearLayout emptyLayout,
      TextView captionText,
      TextView subtitleText,
      TextView valueText,
      TextView footerText,
      VerticalViewPager pager
  ) {
    // The local field count tells the runtime how many observable variables the binding tracks, so
    // it has to match the count the subclass uses for its observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores its constructor argument unchanged and no view is looked up here, so
    // a null argument leaves that field null.
    this.contentView = contentView;
    this.constraintRoot = constraintRoot;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.backButton = backButton;
    this.frameContainer = frameContainer;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.timeText = timeText;
    this.startIcon = startIcon;
    this.stopIcon = stopIcon;
    this.resetIcon = resetIcon;
    this.soundIcon = soundIcon;
    this.timerList = timerList;
    this.relativeContainer = relativeContainer;
    this.linearContainer = linearContainer;
    this.startSoundButton = startSoundButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.enableCheckBox = enableCheckBox;
    this.optionsLayout = optionsLayout;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.scrollView = scrollView;
    this.moreButton = moreButton;
    this.bottomPanel = bottomPanel;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.repeatCheckBox = repeatCheckBox;
    this.soundCheckBox = soundCheckBox;
    this.settingsButton = settingsButton;
    this.infoButton = infoButton;
    this.setupView = setupView;
    this.timeDownView = timeDownView;
    this.vibrateCheckBox = vibrateCheckBox;
    this.countdownLayout = countdownLayout;
    this.footerLayout = footerLayout;
    this.secondTimeDownView = secondTimeDownView;
    this.tipLayout = tipLayout;
    this.lockButton = lockButton;
    this.unlockButton = unlockButton;
    this.emptyLayout = emptyLayout;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.pager = pager;
  }

  /**
   * Takes a view that was already inflated and binds it in place, without creating new views. The
   * given view must be the root of the timer_fragment layout.
   */
  public static FragmentTimerBinding inflate(View view) {
    return inflateInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimerBinding inflateInternal(View view,
      Object component) {
    // The runtime looks up the binding for the timer_fragment layout id and returns it as a
    // ViewDataBinding, hence the cast, which assumes the view really belongs to that layout.
    return (FragmentTimerBinding) ViewDataBinding.bind(component, view, com.evtavo.speakingtimer.R.layout.timer_fragment);
  }

  /**
   * Abstract, so what happens to the given view model, whether it is stored in presenter and
   * whether views are rebound, is decided by the concrete subclass.
   */
  public abstract void bindPresenter(TimerSettingsViewModel presenter);

}
