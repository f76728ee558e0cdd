package events;

import android.content.Context;

import com.evtavo.speakingtimer.DeskClockApplication;

import app.util.AppHelper;

/**
 * Records what the user does on a screen in the app's analytics.
 */
public final class EventTracker {

    private EventTracker() {
    }

    /**
     * @param actionId the action, a string resource such as R.string.action_start
     * @param labelId  the screen it was done on, a string resource
     */
    public static void logEvent(int actionId, int labelId) {
        Context context = DeskClockApplication.getAppContext();
        // Before the application context exists, the event is dropped rather than thrown.
        if (context == null) {
            return;
        }
        String action = context.getString(actionId);
        String label = context.getString(labelId);
        // The screen label fills both of the last two arguments.
        AppHelper.logSelectContent(context, action, label, label);
    }
}
