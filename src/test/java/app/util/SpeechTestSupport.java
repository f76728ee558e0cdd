package app.util;

import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Plays the system's part for the speech engines the alerts create, clears them between tests,
 * and reads what they said.
 */
public final class SpeechTestSupport {

    /**
     * Kept by identity so each engine object is readied exactly once, however its equals behaves.
     */
    private static final Set<TextToSpeech> INITIALIZED = Collections.newSetFromMap(new IdentityHashMap<>());

    private SpeechTestSupport() {
    }

    /**
     * Reports each new engine ready, as the system does once it has bound the engine.
     */
    public static void initEngines() {
        for (TextToSpeech tts : new TextToSpeech[]{TimerAlerts.tts, StopwatchAlerts.tts}) {
            // add is false for an engine already readied, so onInit is never sent twice.
            if (tts != null && INITIALIZED.add(tts)) {
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
        }
    }

    /**
     * Drops the static engines so the next test's alerts create new ones. The set keeps older
     * engines, but new ones are distinct objects.
     */
    public static void reset() {
        TimerAlerts.tts = null;
        TimerAlerts.ttsReady = false;
        StopwatchAlerts.tts = null;
        StopwatchAlerts.ttsReady = false;
    }

    /**
     * Everything the timer and stopwatch engines have spoken.
     */
    public static List<String> spoken() {
        List<String> texts = new ArrayList<>();
        // Timer speech comes before stopwatch speech; an engine not yet created adds nothing.
        for (TextToSpeech tts : new TextToSpeech[]{TimerAlerts.tts, StopwatchAlerts.tts}) {
            if (tts != null) {
                texts.addAll(shadowOf(tts).getSpokenTextList());
            }
        }
        return texts;
    }
}
