/*
 * Static helpers for toasts, error reporting to Firebase Analytics and typed access to the default
 * SharedPreferences, nearly all of which return early or return the given default when the Context
 * is null. showError writes a banner to the debug log, then sends the message as two analytics
 * events through logSpeakingTimer and logSelectContent. Those two share one FirebaseAnalytics
 * instance that is created lazily in a static field. showToast reports its own failures through
 * showError.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AppHelper {

    /**
     * Created on first use from whichever Context reaches logSelectContent or logSpeakingTimer,
     * then reused for every later event.
     */
    private static FirebaseAnalytics analytics;
    /**
     * Holds the toast from the most recent showToast call; each call overwrites it.
     */
    private static Toast toast;

    /**
     * A null context counts as Korean and returns true; otherwise the current locale's language
     * code is compared to "ko" ignoring case.
     */
    public static boolean isKorean(Context context) {
        if (context == null) {
            return true;
        }
        return context.getResources().getConfiguration().locale
                .getLanguage().equalsIgnoreCase("ko");
    }

    /**
     * msg is a string resource id, not literal text; shortTime chooses LENGTH_SHORT over
     * LENGTH_LONG. Any exception from creating or showing the toast goes to showError instead of
     * being thrown.
     */
    public static void showToast(Context context, int msg, boolean shortTime) {
        if (context == null) {
            return;
        }

        int time = shortTime ? (Toast.LENGTH_SHORT) : (Toast.LENGTH_LONG);
        try {
            toast = Toast.makeText(context, msg, time);
            if (toast != null) {
                toast.show();
            }
        } catch (Exception e) {
            showError(context, "showToast " + e.getMessage());
        }
    }

    /**
     * Writes a debug line only when context is null; with a non-null context the call has no
     * effect.
     */
    public static void logErrorDebug(Context context, String trace, String msg) {
        if (context == null) {
            Logger.logDebug("[Tools] showErrorOnlyDebug() context null");
        }
    }

    /**
     * With a null context nothing is logged or sent.
     */
    public static void showError(Context context, String msg) {
        if (context == null) {
            return;
        }

        Logger.logDebug("[Tools] \n******************************************************************");
        Logger.logDebug("[Tools] ******************************************************************");
        Logger.logDebug("[Tools] showERROR() message: " + msg);
        Logger.logDebug("[Tools] ******************************************************************");

        // Sends a speakingtimer event whose action is the message, then a SELECT_CONTENT event
        // whose item id carries the installed version code, e.g. "showERROR 12" for version code
        // 12. An exception from either call is logged, not thrown.
        try {
            logSpeakingTimer("showERROR() " + msg, context);
            logSelectContent(context, "showERROR " + AppUtils.getVersionCode(context), msg, msg);

        } catch (Exception e) {
            Logger.logDebug("[Tools] ******************************************************************");
            Logger.logDebug("[Tools] showERROR() Trace Exception: " + e.getMessage());
            Logger.logDebug("[Tools] ******************************************************************");
        }
    }


    /**
     * Has no null-context check, so a null context reaches FirebaseAnalytics.getInstance; any
     * exception there or in logging is caught and passed to logErrorDebug.
     */
    public static void logSelectContent(Context context, String id, String name, String label) {
        try {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context);
            }

            Bundle b = new Bundle();
            b.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            // The label is stored under the LEVEL parameter of the event.
            b.putString(FirebaseAnalytics.Param.LEVEL, label);
            if (analytics != null) {
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);
            }
        } catch (Exception e) {
            logErrorDebug(context, "traceAnalytics ", e.getMessage());
        }
    }

    /**
     * Sends a custom "speakingtimer" event with the label under the "action" key. A null context
     * returns early, and exceptions are routed to logErrorDebug.
     */
    public static void logSpeakingTimer(String label, Context context) {
        if (context == null) {
            return;
        }

        try {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context);
            }
            Bundle b = new Bundle();
            b.putString("action", label);
            analytics.logEvent("speakingtimer", b);
        } catch (Exception e) {
            logErrorDebug(context, "traceAnalytics ", e.getMessage());
        }
    }


    /**
     * The getX2 and putX2 pairs share the app's default SharedPreferences. With a null context the
     * getters return the supplied default and the setters do nothing. The setters use apply, so
     * the new value is visible to the next get at once while the disk write happens in the
     * background. Reading a key stored as a different type throws ClassCastException.
     */
    public static String getString2(String key, String value_default, Context context) {
        if (context == null) return value_default;
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, value_default);
    }

    public static void putString2(String key, String value, Context context) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInt2(String key, int value_default, Context context) {
        if (context == null) return value_default;
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, value_default);
    }

    public static void putInt2(String key, int value, Context context) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong2(String key, long value_default, Context context) {
        if (context == null) return value_default;
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, value_default);
    }

    public static void putLong2(String key, long value, Context context) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean2(String key, boolean value_default, Context context) {
        if (context == null) return value_default;
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, value_default);
    }

    public static void putBoolean2(String key, boolean value, Context context) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

}
