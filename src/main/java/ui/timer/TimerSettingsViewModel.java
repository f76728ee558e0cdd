/*
 * Holds timer settings as LiveData for a settings screen, with each state seeded from AppSettings
 * when the view model is built. Raw MutableLiveData fields hold the values, and several are
 * exposed through Transformations.map using this package's function objects, such as milliseconds
 * to seconds. Most setters and click handlers write AppSettings and push the value into the
 * matching state, and refresh re-reads AppSettings into most of the states. LiveData.setValue must
 * run on the main thread, so refresh, the setters and the click handlers must be called there.
 */
package ui.timer;

import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.timer.AppSettings;

public final class TimerSettingsViewModel extends ViewModel {
  private final MutableLiveData<Boolean> keepScreenOnState =
      new MutableLiveData<>(AppSettings.getInstance().isKeepScreenOn());

  /**
   * The same object as keepScreenOnState, exposed under a read-only type.
   */
  private final LiveData<Boolean> keepScreenOn =
      keepScreenOnState;


  private final MutableLiveData<String> timerDurationText =
      new MutableLiveData<>(AppSettings.getInstance().getStartsInText());

  /**
   * Recomputed on each timerDurationText change; a non-numeric text makes this mapping throw when
   * it runs.
   */
  private final LiveData<Integer> timerDurationMinutes =
      Transformations.map(timerDurationText,
          StringToMinutes.instance);


  /**
   * Seeded from the same starts-in sound setting as startsInSoundState; setStartsInSoundState sets
   * both.
   */
  private final MutableLiveData<Boolean> startSoundState =
      new MutableLiveData<Boolean>(AppSettings.getInstance().isStartsInSoundEnabled());


  /**
   * Seeded from the same speaking interval as intervalMillisState, but refresh reloads only this
   * one; a stored 30000 ms reaches countdownSeconds as 30.
   */
  private final MutableLiveData<Long> countdownMillisState =
      new MutableLiveData<Long>(AppSettings.getInstance().getSpeakingIntervalMillis());


  private final LiveData<Integer> countdownSeconds =
      Transformations.map(countdownMillisState,
          CountdownMillisToSeconds.instance);


  private final MutableLiveData<Boolean> vibrateOnStartState =
      new MutableLiveData<Boolean>(AppSettings.getInstance().isTimerVibration());

  /**
   * BooleanIdentity passes values through, so this mirrors vibrateOnStartState behind a read-only
   * type.
   */
  private final LiveData<Boolean> vibrateOnStart =
      Transformations.map(vibrateOnStartState,
          BooleanIdentity.instance);




  private final MutableLiveData<Boolean> countdownAlertState =
      new MutableLiveData<>(AppSettings.getInstance().isIntervalSpeakEnabled());


  /**
   * Both this and intervalSoundEnabled start from the interval sound setting;
   * setIntervalSoundEnabled writes this one, onPreferenceClick writes intervalSoundEnabled, and
   * refresh reloads both.
   */
  private final MutableLiveData<Boolean> intervalSoundState =
      new MutableLiveData<>(AppSettings.getInstance().isIntervalSoundEnabled());

  private final MutableLiveData<Boolean> intervalSoundEnabled =
      new MutableLiveData<>(AppSettings.getInstance().isIntervalSoundEnabled());

  /**
   * Starts with no value and is never loaded from AppSettings; only setAlertDismissed sets it.
   */
  private final MutableLiveData<Boolean> alertDismissed =
      new MutableLiveData<Boolean>();


  private final MutableLiveData<Boolean> startsInSoundState =
      new MutableLiveData<Boolean>(AppSettings.getInstance().isStartsInSoundEnabled());

  private final LiveData<Boolean> startsInSound =
      Transformations.map(startsInSoundState,
          BooleanIdentity.instance);


  private final MutableLiveData<Long> startsInMillisState =
      new MutableLiveData<Long>(AppSettings.getInstance().getSpeakingThreshold());

  private final LiveData<Integer> startsInSeconds =
      Transformations.map(startsInMillisState,
          StartsInMillisToSeconds.instance);


  private final MutableLiveData<Boolean> countdownFlash =
      new MutableLiveData<Boolean>(AppSettings.getInstance().isCountdownEnabled());


  /**
   * Emits when countdownFlash changes but carries the interval-speak setting read at that moment,
   * not countdownFlash's value.
   */
  private final LiveData<Boolean> countdownSound =
      Transformations.map(countdownFlash,
          IntervalSoundMapper.instance);


  private final MutableLiveData<Boolean> countdownVibrationState =
      new MutableLiveData<Boolean>(AppSettings.getInstance().isRepeating());



  private final MutableLiveData<Boolean> countdownSoundState =
      new MutableLiveData<Boolean>(AppSettings.getInstance().isCountdownSoundEnabled());

  
  /**
   * Loaded only at construction and left alone by refresh, so intervalSeconds keeps its initial
   * value.
   */
  private final MutableLiveData<Long> intervalMillisState =
      new MutableLiveData<Long>(AppSettings.getInstance().getSpeakingIntervalMillis());

  private final LiveData<Integer> intervalSeconds =
      Transformations.map(intervalMillisState,
          IntervalMillisToSeconds.instance);

  public final LiveData<Boolean> getAlertDismissed() {
    return alertDismissed;
  }

  public final LiveData<Boolean> getStartsInSound() {
    return startsInSound;
  }

  public final LiveData<Integer> getStartsInSeconds() {
    return startsInSeconds;
  }

  public final LiveData<Boolean> getCountdownSoundState() {
    return countdownSoundState;
  }

  public final LiveData<Boolean> getCountdownVibrationState() {
    return countdownVibrationState;
  }

  public final LiveData<Boolean> getVibrateOnStart() {
    return vibrateOnStart;
  }

  public final LiveData<Integer> getCountdownSeconds() {
    return countdownSeconds;
  }

  public final LiveData<Boolean> getIntervalSoundEnabled() {
    return intervalSoundEnabled;
  }

  public final LiveData<Boolean> getKeepScreenOn() {
    return keepScreenOn;
  }

  public final LiveData<Integer> getTimerDurationMinutes() {
    return timerDurationMinutes;
  }

  public final MutableLiveData<Boolean> getStartSoundState() {
    return startSoundState;
  }

  /**
   * Each setValue notifies active observers, and mapped values recompute from their new sources;
   * alertDismissed and intervalMillisState are not reloaded.
   */
  public final void refresh() {
    // The setValue calls set values on the LiveData objects directly.
    this.keepScreenOnState.setValue(AppSettings.getInstance().isKeepScreenOn());
    this.timerDurationText.setValue(AppSettings.getInstance().getStartsInText());
    this.startSoundState.setValue(AppSettings.getInstance().isStartsInSoundEnabled());
    this.vibrateOnStartState.setValue(AppSettings.getInstance().isTimerVibration());
    this.countdownMillisState.setValue(AppSettings.getInstance().getSpeakingIntervalMillis());
    this.countdownAlertState.setValue(AppSettings.getInstance().isIntervalSpeakEnabled());
    this.intervalSoundState.setValue(AppSettings.getInstance().isIntervalSoundEnabled());
    this.intervalSoundEnabled.setValue(AppSettings.getInstance().isIntervalSoundEnabled());
    this.startsInSoundState.setValue(AppSettings.getInstance().isStartsInSoundEnabled());
    this.startsInMillisState.setValue(AppSettings.getInstance().getSpeakingThreshold());
    this.countdownFlash.setValue(AppSettings.getInstance().isCountdownEnabled());
    this.countdownVibrationState.setValue(AppSettings.getInstance().isRepeating());
    this.countdownSoundState.setValue(AppSettings.getInstance().isCountdownSoundEnabled());
  }

  /**
   * Stores the setting, then updates startsInSoundState and startSoundState, since both show it.
   */
  public final void setStartsInSoundState(boolean enabled) {
    AppSettings.getInstance().setStartsInSound(enabled);
    this.startsInSoundState.setValue(enabled);
    this.startSoundState.setValue(enabled);
  }

  public final void setCountdownAlertEnabled(boolean enabled) {
    AppSettings.getInstance().setCountdownUse(enabled);
  }

  public final void setAlertDismissed(boolean dismissed) {
    this.alertDismissed.setValue(dismissed);
  }

  /**
   * State is set before storing; observers run inside setValue, so they see the new value before
   * AppSettings holds it.
   */
  public final void setVibrateOnStart(boolean enabled) {
    this.vibrateOnStartState.setValue(enabled);
    AppSettings.getInstance().setTimerVibration(enabled);

  }

  /**
   * The view must be a CheckBox or the cast throws ClassCastException.
   */
  public final void onCountdownAlertToggled(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    boolean checked = ((CheckBox) view).isChecked();
    this.countdownAlertState.setValue(checked);
    AppSettings.getInstance().setIntervalSpeak(checked);
  }

  public final MutableLiveData<Boolean> getIntervalSoundState() {
    return this.intervalSoundState;
  }

  /**
   * Stores the negation of the argument: passing true puts false in both intervalSoundState and
   * the interval sound setting.
   */
  public final void setIntervalSoundEnabled(boolean enabled) {
    this.intervalSoundState.setValue(!enabled);
    AppSettings.getInstance().setIntervalSound(!enabled);
  }

  /**
   * Picks the state for the key, stores view.isSelected() via updateSetting, and sets that state
   * to what updateSetting returns rather than to the raw selection.
   */
  public final void onPreferenceClick(View view, String key) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(key, "key");
    MutableLiveData<Boolean> stateToUpdate;
    // A String switch compares with equals, so the key must match exactly; a null key would throw,
    // hence the check above.
    switch (key) {
      case "key_timer_keep_screen_on":
        stateToUpdate = this.keepScreenOnState;
        break;
      case "key_timer_start_sound":
        stateToUpdate = this.startSoundState;
        break;
      case "key_timer_interval_sound_use":
        stateToUpdate = this.intervalSoundEnabled;
        break;
      case "key_timer_countdown_sound_use":
        stateToUpdate = this.countdownSoundState;
        break;
      // This key maps to startSoundState, the same state as the start sound key; startsInSoundState
      // shows the same setting and takes the stored value too.
      case "key_timer_starts_in_sound_use":
        // Receives the negation of the selection, so selected true sets it false, while
        // startSoundState gets updateSetting's result.
        this.startsInSoundState.setValue(!view.isSelected());
        stateToUpdate = this.startSoundState;
        break;
      case "key_timer_countdown_vibration":
        stateToUpdate = this.countdownVibrationState;
        break;
      default:
        // Keys without a matching state are ignored.
        return;
    }
    stateToUpdate.setValue(AppSettings.getInstance().updateSetting(key, view.isSelected()));
  }
}
