/*
 * Ignores its Boolean argument and returns the stored interval-speak setting, so a mapped LiveData
 * emits that setting each time its source changes.
 */
package ui.timer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.timer.AppSettings;

final class IntervalSoundMapper extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
  public static final IntervalSoundMapper instance = new IntervalSoundMapper();

  IntervalSoundMapper() {
    super(1);
  }

  @Override
  public final Boolean invoke(Boolean z) {
    return AppSettings.getInstance().isIntervalSpeakEnabled();
  }
}
