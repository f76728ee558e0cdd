/*
 * Each start command looks up a timer by the id in its intent's extra and shows the foreground
 * notification for it. It then passes the timer to AppSettings to start, resume or expire it,
 * according to the intent's action. buildNotification is static and is also called by the
 * stopwatch service, so both services share one channel and one notification look under different
 * notification ids.
 */
package com.evtavo.speakingtimer.timer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.evtavo.speakingtimer.R;

import app.klaxon.IntervalKlaxon;
import app.timer.AppSettings;
import app.timer.CountdownTimer;
import app.util.TimeFormatter;

/**
 * Runs started timers in the foreground: starts their interval ticking and expires them, as the
 * intents made here ask, and shows the current timer in its notification.
 */
public class TimerService extends Service {

    private static final String ACTION_START = "com.evtavo.speakingtimer.action.START_TIMER";
    private static final String ACTION_INTERVAL = "com.evtavo.speakingtimer.action.INTERVAL_TIMER";
    private static final String ACTION_EXPIRE = "com.evtavo.speakingtimer.action.EXPIRE_TIMER";
    private static final String EXTRA_TIMER_ID = "com.evtavo.speakingtimer.extra.TIMER_ID";
    private static final String CHANNEL_ID = "timers";
    private static final int NOTIFICATION_ID = 1;

    public static Intent createStartIntent(Context context, CountdownTimer timer) {
        return createIntent(context, ACTION_START, timer);
    }

    /**
     * Picks up the ticking of a timer that is already inside its countdown.
     */
    public static Intent createIntervalIntent(Context context, CountdownTimer timer) {
        return createIntent(context, ACTION_INTERVAL, timer);
    }

    public static Intent createExpireIntent(Context context, CountdownTimer timer) {
        return createIntent(context, ACTION_EXPIRE, timer);
    }

    private static Intent createIntent(Context context, String action, CountdownTimer timer) {
        return new Intent(context, TimerService.class).setAction(action)
                .putExtra(EXTRA_TIMER_ID, timer == null ? -1 : timer.getId());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppSettings settings = AppSettings.getInstance();
        CountdownTimer timer = intent == null ? null
                : settings.getTimer(intent.getIntExtra(EXTRA_TIMER_ID, -1));
        // A service started in the foreground must show its notification at once.
        showNotification(timer);
        // stopSelf(startId) stops the service only if this is the latest start request, so a
        // failed lookup does not end a service that a newer intent is using.
        if (timer == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The intent is non-null here, because a found timer implies one. String.valueOf turns a
        // null action into the string "null", which matches no case, so such an intent only
        // refreshes the notification.
        switch (String.valueOf(intent.getAction())) {
            case ACTION_START:
                settings.startTimerService(this, timer);
                break;
            case ACTION_INTERVAL:
                settings.resumeTimer(this, timer);
                break;
            case ACTION_EXPIRE:
                settings.expireTimer(this, timer);
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        IntervalKlaxon.stop2(this);
        super.onDestroy();
    }

    /**
     * Shows the timer's label with its end time, or with "time's up" once it has expired.
     */
    public void showNotification(CountdownTimer timer) {
        String title = timer == null || timer.getLabel() == null || timer.getLabel().isEmpty()
                ? getString(R.string.app_name) : timer.getLabel();
        String text = "";
        if (timer != null && timer.isRunning()) {
            // The end time is taken as now plus the remaining time when the notification is built;
            // for example, 90,000 ms left at 10:00:00 gives 10:01:30 to format.
            text = getString(R.string.timer_expires_at_,
                    TimeFormatter.formatClock(System.currentTimeMillis() + timer.getRemainingTime()));
        } else if (timer != null && (timer.isExpired() || timer.isMissed())) {
            text = AppSettings.getInstance().getTimesUpText();
        }
        // Calling startForeground again with the same id replaces the notification already shown.
        startForeground(NOTIFICATION_ID, buildNotification(this, title, text));
    }

    /**
     * A silent ongoing notification on the timers channel that opens the app.
     */
    public static Notification buildNotification(Context context, String title, String text) {
        // Notification channels exist only from Android O, and creating a channel whose id already
        // exists does not add a second one, so this runs on every build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_LOW));
        }
        // The launch intent may be null, and then the notification has no tap action;
        // FLAG_IMMUTABLE is required for PendingIntent on newer Android versions.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_timer)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setContentIntent(launch == null ? null : PendingIntent.getActivity(context, 0, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
    }
}
