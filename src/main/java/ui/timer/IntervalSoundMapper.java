package ui.timer;

import functions.UnaryFunction;

import runtime.LambdaBase;

import settings.AppSettings;

final class IntervalSoundMapper extends LambdaBase<Boolean> implements UnaryFunction<Boolean, Boolean> {
  public static final IntervalSoundMapper instance = new IntervalSoundMapper();

  IntervalSoundMapper() {
    super(1);
  }

  @Override
  public final Boolean invoke(Boolean z) {
    // Ignores its argument and returns the current countdown alert setting.
    return AppSettings.getInstance().isCountdownAlert();
  }
}
