package com.evtavo.speakingtimer;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import app.timer.AppSettings;

/**
 * The application: keeps itself reachable for code without a context and sets up the settings
 * singleton before any screen or service runs.
 */
public class DeskClockApplication extends Application {

    private static DeskClockApplication instance;

    public static DeskClockApplication getInstance() {
        return instance;
    }

    /**
     * Null until the application has been created.
     */
    public static Context getAppContext() {
        // This is null before onCreate, for example in content providers, which are created before
        // the application's onCreate.
        return instance == null ? null : instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before initialize, so code run during initialization can already reach
        // getAppContext.
        instance = this;
        AppSettings.getInstance().initialize(this, PreferenceManager.getDefaultSharedPreferences(this));
    }
}
