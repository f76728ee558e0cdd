package app.timer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The timer settings read from the preference screen's keys.
 */
final class TimerSettings {

    private final SharedPreferences prefs;

    /**
     * Only prefs is kept; every setting below is read from it on each call.
     */
    TimerSettings(Context context, SharedPreferences prefs, ClockSource clock) {
        this.prefs = prefs;
    }

    /**
     * Whether the expired text is spoken when a timer runs out.
     */
    boolean isSpeakEnabled() {
        // Speaking and the countdown are both on until the user turns them off.
        return prefs.getBoolean("key_timer_use_speak", true);
    }

    /**
     * Whether the last seconds are counted down aloud.
     */
    boolean isCountdownEnabled() {
        return prefs.getBoolean("key_timer_countdown_use", true);
    }

    /**
     * Timers show their time in digits only.
     */
    AppSettings.ClockStyle getClockStyle() {
        return AppSettings.ClockStyle.DIGITAL;
    }

    int getDisplayMode() {
        // This is the style's ordinal, so reordering ClockStyle's constants changes it.
        return getClockStyle().ordinal();
    }

    /**
     * Whole-minute speaking intervals are counted in minutes, others in seconds.
     */
    UnitSetting.Unit getUnitSetting() {
        // The interval is in milliseconds. An unset key reads as 20000, which gives SECONDS.
        // 120000 gives MINUTES, 90000 gives SECONDS, and 0 also gives MINUTES.
        long interval = prefs.getLong("key_timer_speaking_interval", 20000L);
        return interval % 60000L == 0 ? UnitSetting.Unit.MINUTES : UnitSetting.Unit.SECONDS;
    }
}
