/*
 * Speaks interval texts aloud and vibrates the device for the timer. The static tts, ttsReady and
 * AudioManager are shared by all calls. speakNow starts a SpeakTask that speaks through a ready
 * engine or creates one and speaks from its callback, while initTtsAndSpeak is a direct path that
 * creates an engine only when none exists. All speech passes through speakIfReady, which drops a
 * null engine or empty text, before speakText configures the engine and speaks.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.widget.Toast;

import com.evtavo.speakingtimer.DeskClockApplication;
import com.evtavo.speakingtimer.R;

import java.util.Locale;

import app.timer.AppSettings;

public class TimerAlerts {
    private static final String LOG_TAG = "["
            + TimerAlerts.class.getSimpleName() + "]";

    /**
     * Waits 500 ms, then vibrates for 500 ms, since the first value of an Android pattern is a
     * delay.
     */
    private static final long[] VIBRATE_PATTERN = {500, 500};

    /**
     * Set lazily by speakNow; initTtsAndSpeak never sets it, so speech started only through that
     * path skips focus and volume handling while it is null.
     */
    private static AudioManager audioManager;
    static AudioManager getAudioManager() {
        return audioManager;
    }

    /**
     * Shared by SpeakTask and initTtsAndSpeak; once it is true, SpeakTask speaks through tts
     * without making a new engine.
     */
    static boolean ttsReady = false;
    static TextToSpeech tts;

    static void speakWithTts(Context context, TextToSpeech textToSpeech, String text) {
        speakIfReady(context, textToSpeech, text);
    }

    private static Vibrator getVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void speakTimerInterval(String text) {

        // Matches the id speakIfReady uses, although speakNow only logs it.
        String utterance_id = "timer_item_interval";

        speakNow(text, utterance_id);
    }

    public static void speakNow(String input, String utterance_id) {
        Logger.logTagged(LOG_TAG, "speakNow text: " + input + ", id: " + utterance_id);
        String text = input;
        Context context = DeskClockApplication.getAppContext();

        // Initialize audioManager variable
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        new SpeakTask(text).execute();
    }

    /**
     * Captures the text when built and does its work off the calling thread.
     */
    static class SpeakTask extends AsyncTask<Void, Void, Void> {
        String text;

        public SpeakTask(String text) {
            this.text = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            final Context context = DeskClockApplication.getAppContext();

            // ttsReady is set once an engine has initialised; until then each call replaces the
            // shared engine with a new one.
            if (tts != null && ttsReady) {
                speakWithTts(context, tts, text);
            } else {
                tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        ttsReady = true;
                        // tts is read when the callback runs, so speech goes through the engine
                        // held in the field at that time.
                        if (tts != null) {
                            speakWithTts(context, tts, text);
                        }
                    }
                });
            }

            return null;
        }
    }

    private static void speakIfReady(Context context, TextToSpeech textToSpeech, String text) {
        // TextUtils.isEmpty treats null and "" alike, so neither is spoken.
        if (textToSpeech != null && !TextUtils.isEmpty(text)) {
            speakText(context, textToSpeech, text,
                    "timer_item_interval");
        }
    }

    private static void speakText(final Context context, TextToSpeech mTts, String text, String utterance_id) {
        try {
            mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                // Set in onStart before it is read.
                int volume = 0;

                @Override
                public void onStart(String s) {
                    if (getAudioManager() != null) {
                        // check current volume
                        volume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                        // Audio focus is taken only when the music stream is audible; at zero
                        // volume no focus is requested and a toast warns instead, while onDone and
                        // onError still call abandonAudioFocus.
                        if (volume > 0) {
                            // Request audio focus for playback
                            getAudioManager().requestAudioFocus(null,
                                    // Use the music stream.
                                    AudioManager.STREAM_MUSIC,
                                    // Request transient focus, letting others duck.
                                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
                        } else {
                            // onStart runs on the engine's thread, so the toast is made on the
                            // main thread.
                            new Handler(Looper.getMainLooper()).post(() ->
                                    Toast.makeText(context, R.string.no_media_volume, Toast.LENGTH_SHORT).show());
                        }
                    }
                }

                @Override
                public void onDone(String s) {
                    if (getAudioManager() != null) {
                        // Abandon audio focus when playback complete
                        getAudioManager().abandonAudioFocus(null);
                    }
                }

                @Override
                public void onError(String s) {
                    if (getAudioManager() != null) {
                        // Abandon audio focus when playback complete
                        getAudioManager().abandonAudioFocus(null);
                    }
                }
            });

            // Uses the default locale and the stored pitch, and scales the stored rate by 1.5, so
            // 1.0 becomes 1.5.
            mTts.setLanguage(Locale.getDefault());
            mTts.setPitch(AppSettings.getInstance().getSpeechPitch());
            mTts.setSpeechRate(AppSettings.getInstance().getSpeechRate() * 1.5f);

            // Speech goes to the music stream at full volume, the stream whose level onStart
            // checks; QUEUE_FLUSH below cuts off any utterance still playing on this engine.
            Bundle params = new Bundle();
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM,
                    AudioManager.STREAM_MUSIC);
            params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1f);

            // The utterance id lets the engine report progress to the listener above.
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH,
                    params, utterance_id);
        } catch (Exception e) {
            AppHelper.logErrorDebug(context, "TimerItem>>>speakText ", e.getMessage());
        }
    }

    /**
     * With no engine, one is created and speaks once initialised; with an existing engine, the
     * text goes straight to speakIfReady without ttsReady being checked.
     */
    public static void initTtsAndSpeak(final String text) {
        final Context context = DeskClockApplication.getAppContext();

        if (tts == null) {
            tts = new TextToSpeech(context,
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            ttsReady = true;
                            if (tts != null) {
                                speakWithTts(context, tts, text);
                            }
                        }
                    });
        } else {
            speakIfReady(context, tts, text);
        }
    }

    /**
     * A null vibrator is fetched from the system service, and exceptions are logged, not thrown.
     */
    public static void vibrateNow(Context context, Vibrator vibrator) {
        try {
            if (vibrator == null) {
                vibrator = getVibrator(context);
            }

            if (AppUtils.isAvailable()) {
                vibrateWithAttributes(vibrator);
            } else {
                // A repeat index of -1 plays the pattern once, as the attribute path does.
                vibrator.vibrate(VIBRATE_PATTERN, -1);
            }
        } catch (Exception e) {
            AppHelper.logErrorDebug(context, "TimerItem>>>vibNow ", e.getMessage());
        }
    }

    /**
     * AudioAttributes exist from API 21, and the usage and content type mark the vibration as a
     * sonification alert.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void vibrateWithAttributes(Vibrator vibrator){
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        vibrator.vibrate(VIBRATE_PATTERN, -1, audioAttributes);
    }
}
