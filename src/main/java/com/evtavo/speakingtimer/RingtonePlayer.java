package com.evtavo.speakingtimer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Plays one ringtone at a time on the alarm stream, optionally looping and fading in.
 */
public final class RingtonePlayer {

    private static final long FADE_STEP_MILLIS = 100L;

    private final Context context;
    /**
     * Fade steps run on the main thread, whichever thread calls play.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Ringtone ringtone;

    public RingtonePlayer(Context context) {
        this.context = context;
    }

    /**
     * Stops what is playing, then plays the given sound. A null or empty uri plays nothing.
     *
     * @param crescendoMillis time over which the volume rises from silent to full; 0 plays at full
     *                        volume at once
     */
    public void play(Uri uri, long crescendoMillis, boolean loop) {
        // Stopping first drops pending fade steps and the previous ringtone, so only one sound
        // plays.
        stop();
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return;
        }
        ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone == null) {
            return;
        }
        ringtone.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        // Looping and volume need API 28. Below that, the sound plays once at full volume,
        // whatever loop and crescendoMillis say.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(loop);
            if (crescendoMillis > 0) {
                // The sound starts silent before play, so there is no burst at full volume.
                ringtone.setVolume(0f);
                fadeIn(ringtone, SystemClock.elapsedRealtime(), crescendoMillis);
            }
        }
        ringtone.play();
    }

    public void stop() {
        // A null token removes every pending fade step of this handler.
        handler.removeCallbacksAndMessages(null);
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    // Raises the volume in steps until the crescendo time has passed.
    private void fadeIn(final Ringtone target, final long startTime, final long crescendoMillis) {
        // The first step comes after 100 ms, so the volume stays 0 until then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The rise is linear. With 2000 ms, the volume is 0.25 at 500 ms and reaches 1 at
                // 2000 ms, when rescheduling stops. min caps late steps at 1.
                float volume = Math.min(1f, (SystemClock.elapsedRealtime() - startTime) / (float) crescendoMillis);
                target.setVolume(volume);
                if (volume < 1f) {
                    handler.postDelayed(this, FADE_STEP_MILLIS);
                }
            }
        }, FADE_STEP_MILLIS);
    }
}
