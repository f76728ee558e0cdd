/*
 * Builds an intent that opens the system notification settings screen for the calling app.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Intents that open system screens.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /**
     * Opens this app's notification settings.
     */
    public static Intent createNotificationSettingsIntent(Context context) {
        // The package extra picks which app's settings open, and the new-task flag lets a
        // non-activity context start it.
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
