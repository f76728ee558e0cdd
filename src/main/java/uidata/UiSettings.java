package uidata;

import android.graphics.Typeface;

import com.evtavo.speakingtimer.DeskClockApplication;

import font.FontManager;

/**
 * Settings of how the screens look and move.
 */
public final class UiSettings {

    /**
     * The pages of the main screen.
     */
    public enum PageType {
        /**
         * The only value.
         */
        TIMERS
    }

    private static final UiSettings INSTANCE = new UiSettings();

    private UiSettings() {
    }

    public static UiSettings getInstance() {
        return INSTANCE;
    }

    /**
     * How long a view takes to fade out or in.
     */
    public long getFadeDuration() {
        // A platform config value in milliseconds, read anew on each call.
        return DeskClockApplication.getAppContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * How long the timer and setup views take to slide past each other.
     */
    public long getSlideDuration() {
        return DeskClockApplication.getAppContext().getResources()
                .getInteger(android.R.integer.config_mediumAnimTime);
    }

    /**
     * The typeface of the digits font with this index.
     */
    public Typeface getTypeface(int fontIndex) {
        // Goes through FontManager, so this also makes the font current; an out-of-range index
        // gives the first font.
        return FontManager.getInstance().getTypeface(fontIndex);
    }
}
