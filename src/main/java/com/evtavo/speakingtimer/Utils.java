package com.evtavo.speakingtimer;

import android.provider.Settings;

/**
 * Device settings the screens follow.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * False when the user turned animations off in the developer options.
     */
    public static boolean isAnimationEnabled() {
        // A scale of 0 means animations are off; an unset value reads as 1 and counts as on.
        return Settings.Global.getFloat(DeskClockApplication.getAppContext().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }
}
