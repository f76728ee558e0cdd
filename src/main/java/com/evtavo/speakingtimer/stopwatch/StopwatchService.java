/*
 * Every start command first puts the service in the foreground with a notification titled with the
 * stopwatch string. Only for the start action does it then hand itself to AppSettings to run the
 * stopwatch. When the service is destroyed, onDestroy stops the stopwatch klaxon.
 */
package com.evtavo.speakingtimer.stopwatch;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.timer.TimerService;

import app.klaxon.StopWatchKlaxon;
import app.timer.AppSettings;
import app.timer.StopwatchRun;

/**
 * Runs the started stopwatch in the foreground, so its elapsed time keeps being spoken.
 */
public class StopwatchService extends Service {

    private static final String ACTION_START = "com.evtavo.speakingtimer.action.START_STOPWATCH";
    private static final int NOTIFICATION_ID = 2;

    /**
     * Asks the service to run the given, already started, stopwatch.
     */
    public static Intent createStartIntent(Context context, StopwatchRun stopwatch) {
        return new Intent(context, StopwatchService.class).setAction(ACTION_START);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground comes before the action check, so a null intent or an unknown action
        // still shows the notification.
        startForeground(NOTIFICATION_ID,
                TimerService.buildNotification(this, getString(R.string.stopwatch), ""));
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            AppSettings.getInstance().startStopwatchService(this);
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        StopWatchKlaxon.stop(this);
        super.onDestroy();
    }
}
