/*
 * Gives the app one static place to send log messages; apart from logWithContext every method is
 * empty, so a call has no effect beyond evaluating its arguments.
 */
package app.util;

import android.content.Context;

// Logging output is disabled; only the context check remains.
public class Logger {
    public static String LOG_TAG = "";

    /**
     * method and errMsg are ignored, and a null context only leads to logDebug, which does
     * nothing.
     */
    public static void logWithContext(Context ctx, String method, String errMsg) {
        if (ctx == null) {
            logDebug(LOG_TAG + "showErrorOnlyDebug() context null");
        }
    }

    public static void logError(String errMsg) {
    }

    public static void logTaggedError(String TAG, String errMsg) {
    }

    public static void logTagged(String TAG, String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logInfo(String msg) {
    }
}
