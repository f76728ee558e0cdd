package com.evtavo.speakingtimer.timer;

/**
 * The timer settings screen's contract with the activity that hosts it.
 */
public final class TimerSettings {

    /**
     * Only a holder for the interface, so never instantiated.
     */
    private TimerSettings() {
    }

    /**
     * Implemented by the activity hosting the settings fragment, which keeps it while attached.
     */
    public interface TimerSettingsListener {
    }
}
