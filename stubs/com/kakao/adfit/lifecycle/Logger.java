package com.kakao.adfit.lifecycle;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Kakao AdFit's logger: initialize starts it once per process, writing one line to the
 * local log. Nothing is sent.
 */
public final class Logger {

    private static boolean initialized;

    private Logger() {
    }

    public static synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i("AdFit", "Logger started for " + context.getPackageName());
        }
    }
}
