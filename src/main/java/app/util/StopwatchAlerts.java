/*
 * Speaks short texts aloud and vibrates the device for the stopwatch. The engine in tts, its
 * ttsReady flag and the AudioManager are static and shared by every call. speakStopwatch hands the
 * text to speakNow, which ensures the AudioManager exists and starts a SpeakTask; that task either
 * speaks at once through a ready engine or creates an engine that speaks when its initialisation
 * callback fires. Speech then passes through speakDefault to speakText, which sets the voice, an
 * audio-focus listener and the stream before calling speak.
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
import android.widget.Toast;

import com.evtavo.speakingtimer.DeskClockApplication;
import com.evtavo.speakingtimer.R;

import java.util.Locale;

import app.timer.AppSettings;

public class StopwatchAlerts {
    private static final String LOG_TAG = "["
            + StopwatchAlerts.class.getSimpleName() + "]";

    /**
     * In an Android vibration pattern the first value is a wait and the next a vibration, so this
     * waits 500 ms and then vibrates for 500 ms.
     */
    private static final long[] VIBRATE_PATTERN = {500, 500};

    /**
     * Created lazily by speakNow or initTts; the utterance listener reads it through
     * getAudioManager and skips focus handling while it is null.
     */
    private static AudioManager audioManager;
    static AudioManager getAudioManager() {
        return audioManager;
    }

    /**
     * Set once an engine has initialised, by the initTts callback or by the one SpeakTask creates.
     */
    static boolean ttsReady = false;
    static TextToSpeech tts;

    static void speakWithTts(Context context, TextToSpeech textToSpeech, String text) {
        speakDefault(context, textToSpeech, text);
    }

    private static Vibrator getVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void speakStopwatch(String text) {

        // This id is only logged by speakNow; the utterance itself is spoken with the fixed id set
        // in speakDefault.
        String utterance_id = "stopwatch_utterance_id";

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
     * Runs in the background so that creating the engine happens off the calling thread; the text
     * is captured at construction.
     */
    static class SpeakTask extends AsyncTask<Void, Void, Void> {
        String text;

        public SpeakTask(String text) {
            this.text = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            final Context context = DeskClockApplication.getAppContext();

            // If an engine exists but has not finished initialising, tts is replaced by a new
            // engine, and the text is spoken from that engine's callback.
            if (tts != null && ttsReady) {
                speakWithTts(context, tts, text);
            } else {
                tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        ttsReady = true;
                        // tts is read again when the callback runs, so speech goes through
                        // whichever engine the field holds at that moment.
                        if (tts != null) {
                            speakWithTts(context, tts, text);
                        }
                    }
                });
            }

            return null;
        }
    }

    private static void speakDefault(Context context, TextToSpeech textToSpeech, String text) {
        speakText(context, textToSpeech, text,
                "timer_item_interval");
    }

    // utterance_id identifies the utterance in the progress callbacks
    private static void speakText(final Context context, TextToSpeech mTts, String text, String utterance_id) {
        try {
            mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                // Overwritten in onStart before it is read, so the starting value never matters.
                int volume = 4;

                @Override
                public void onStart(String s) {
                    // Request audio focus for playback
                    if (getAudioManager() != null) {
                        getAudioManager().requestAudioFocus(null,
                                // Use the music stream.
                                AudioManager.STREAM_MUSIC,
                                // Request transient focus, letting others duck.
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

                        // check current volume
                        volume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                        // The warning toast is shown after focus has already been requested, so
                        // focus is taken even when the volume is muted. onStart runs on the
                        // engine's thread, so the toast is made on the main thread.
                        if (volume <= 0) {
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

            // The voice follows the device's default locale, and the stored speech rate is scaled
            // by 1.5, so a stored rate of 1.0 speaks at 1.5.
            mTts.setLanguage(Locale.getDefault());
            mTts.setPitch(AppSettings.getInstance().getSpeechPitch());
            mTts.setSpeechRate(AppSettings.getInstance().getSpeechRate() * 1.5f);

            Bundle params = new Bundle();
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM,
                    AudioManager.STREAM_MUSIC);
            params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1f);

            // QUEUE_FLUSH drops anything already queued or playing on this engine, so the newest
            // text wins; the params send speech to the music stream at full volume.
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH,
                    params, utterance_id);
        } catch (Exception e) {
            AppHelper.logErrorDebug(context, "TimerItem>>>speakText ", e.getMessage());
        }
    }

    /**
     * Calling this early lets the first SpeakTask find a ready engine and speak at once; the
     * engine and the AudioManager are created only when absent.
     */
    public static void initTts() {
        Context context = DeskClockApplication.getAppContext();

        // Initialize TextToSpeech engine
        if (tts == null) {
            tts = new TextToSpeech(context,
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            ttsReady = true;
                        }
                    });
        }

        // Initialize audioManager variable
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * A null vibrator is fetched from the system service, and any exception is logged rather than
     * thrown.
     */
    public static void vibrateNow(Context context, Vibrator vibrator) {
        try {
            if (vibrator == null) {
                vibrator = getVibrator(context);
            }

            if (AppUtils.isAvailable()) {
                vibrateWithAttributes(vibrator);
            } else {
                // A repeat index of -1 plays the pattern once, as the attribute path below does.
                vibrator.vibrate(VIBRATE_PATTERN, -1);
            }
        } catch (Exception e) {
            AppHelper.logErrorDebug(context, "TimerItem>>>vibNow ", e.getMessage());
        }
    }

    /**
     * AudioAttributes need API 21, and the attributes mark the vibration as sonification, the
     * usage for interface alert sounds.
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
