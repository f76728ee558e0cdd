/*
 * Static utilities for error reporting, colour lookup and reading the installed version code.
 * showError matches AppHelper.showError but logs under a "[Utils]" tag, and it sends the same two
 * analytics events through AppHelper. getVersionCode supplies the number placed in the event id.
 * isAvailable and isFeatureEnabled return true unconditionally.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.widget.NumberPicker;

import com.evtavo.speakingtimer.R;
import app.timer.AppSettings;

public class AppUtils {

    public static void showError(Context context, String msg) {
        if (context == null) {
            return;
        }

        Logger.logDebug("[Utils] \n******************************************************************");
        Logger.logDebug("[Utils] ******************************************************************");
        Logger.logDebug("[Utils] showERROR() message: " + msg);
        Logger.logDebug("[Utils] ******************************************************************");

        try {
            AppHelper.logSpeakingTimer("showERROR() " + msg, context);
            AppHelper.logSelectContent(context, "showERROR " + AppUtils.getVersionCode(context), msg, msg);

        } catch (Exception e) {
            Logger.logDebug("[Utils] ******************************************************************");
            Logger.logDebug("[Utils] showERROR() Trace Exception: " + e.getMessage());
            Logger.logDebug("[Utils] ******************************************************************");
        }
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isFeatureEnabled(Context context) {
        return true;
    }

    /**
     * On Marshmallow and later the colour comes from Context.getColor. If the id is not found, the
     * error goes to logErrorDebug and the result stays at its initial value, R.color.colorPrimary.
     * Earlier versions use the deprecated Resources.getColor, and a NotFoundException from that
     * call is not caught here.
     */
    public static int getColorCompat(Context context, int id) {
        int result = R.color.colorPrimary;
        if (AppSettings.isAtLeastMarshmallow()) {
            try {
                result = context.getColor(id);
            } catch (Resources.NotFoundException e) {
                AppHelper.logErrorDebug(context, "getColor() ", e.getMessage());
            }
        } else {
            //noinspection deprecation
            result = context.getResources().getColor(id);
        }
        return result;
    }

    /**
     * Looks up this app's own package and returns its versionCode. If the lookup throws
     * NameNotFoundException, the message is logged and 446 is returned.
     */
    public static int getVersionCode(Context context) {
        int version = 446;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebug("[Utils] " + e.getMessage());
        }
        return version;
    }

    public static void configurePicker(Context context, NumberPicker picker, int value) {
    }

}
