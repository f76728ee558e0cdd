/*
 * Robolectric tests that drive the timer settings screen through its preference fragment and check
 * that list, multi-select and switch preferences update their summaries, their dependents'
 * visibility and the stored settings. Each test starts from reset speech support and a freshly
 * set-up activity. Small helpers find a preference by key, click it and idle the main looper, so
 * dialogs and listeners have run before anything is asserted. Further tests follow a change into
 * AppSettings and on to a running timer, through the ringtone picker that the bell preference
 * launches, and through the speech rate and pitch dialog into the text-to-speech engine that
 * TimerAlerts holds.
 */
package com.evtavo.timersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.ringtone.RingtonePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;

import app.timer.AppSettings;
import app.timer.CountdownTimer;
import app.timer.TimerTestSupport;
import app.util.SpeechTestSupport;
import app.util.TimerAlerts;

@RunWith(RobolectricTestRunner.class)
public class TimerSettingsActivityTest {

    /**
     * Replaced by open(), so after a test reopens the screen both this and fragment refer to the
     * new activity.
     */
    private ActivityController<TimerSettingsActivity> controller;
    private PreferenceFragmentCompat fragment;

    @Before
    public void setUp() {
        // The reset comes before open(), so the new activity starts against freshly reset speech
        // support.
        SpeechTestSupport.reset();
        open();
    }

    private void open() {
        // setup() runs create, start, post-create, resume and visible, so the fragment is attached
        // and its preferences are inflated before the lookup below.
        controller = Robolectric.buildActivity(TimerSettingsActivity.class).setup();
        // The settings fragment sits in the android.R.id.content container; the cast fails if
        // anything else is found there.
        fragment = (PreferenceFragmentCompat) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    private Preference pref(String key) {
        return fragment.findPreference(key);
    }

    private String summary(String key) {
        // String.valueOf turns a null summary into "null" instead of throwing, so assertions
        // always compare plain strings.
        return String.valueOf(pref(key).getSummary());
    }

    private AlertDialog click(String key) {
        pref(key).performClick();
        // Idling runs the work queued on the main looper, so the preference's dialog is showing
        // before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the preference opens an AppCompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a list entry in the preference's dialog, as a tap on it does. */
    private void choose(String key, int index) {
        ListView list = click(key).getListView();
        // The same index serves as position and id; the view can be null because the list's
        // item-click listener only needs the position.
        list.performItemClick(null, index, index);
        // Idles again so the change listener and the summary update run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsShowTheirEntryAndFollowChanges() {
        // These are the summaries for a fresh set of stored values.
        assertEquals("10 seconds", summary("key_timer_countdown_start"));
        assertEquals("20 seconds", summary("key_timer_speaking_interval"));
        assertEquals("Off", summary("key_timer_starts_in"));
        assertEquals("Tone 1", summary("key_timer_interval_sound_index"));

        // Entry 1 of the countdown-start list is "5 seconds" and entry 5 of the speaking-interval
        // list is "1 minute", as the next two assertions show.
        choose("key_timer_countdown_start", 1);
        choose("key_timer_speaking_interval", 5);
        assertEquals("5 seconds", summary("key_timer_countdown_start"));
        assertEquals("1 minute", summary("key_timer_speaking_interval"));

        pref("key_timer_speak_events").performClick();
        AlertDialog events = click("key_timer_speak_events_select");
        events.getListView().performItemClick(null, 1, 1);
        // The multi-select dialog commits only on the positive button; ticking entry 1 alone does
        // not change the summary.
        events.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Compared as sets, so the order of names in the comma-joined summary does not matter.
        assertEquals(new HashSet<>(Arrays.asList("Start", "Added minute")),
                new HashSet<>(Arrays.asList(summary("key_timer_speak_events_select").split(","))));
    }

    @Test
    public void switchesHideAndShowTheirDependentsAndKeepThatOnReopening() {
        // Each click toggles a switch that starts on, since after reopening the interval switch
        // reads as unchecked.
        pref("key_timer_interval_use").performClick();
        pref("key_timer_countdown_use").performClick();
        pref("key_timer_use_speak").performClick();
        assertFalse(pref("key_timer_speaking_interval").isVisible());
        assertFalse(pref("key_timer_interval_sound_use").isVisible());
        assertFalse(pref("key_timer_countdown_start").isVisible());
        assertFalse(pref("key_timer_countdown_speak_text").isVisible());
        assertFalse(pref("key_timer_expired_speaking_text").isVisible());
        // The bell preference does not depend on any of the three switches, so it stays visible.
        assertTrue(pref("key_timer_bell").isVisible());

        // Full teardown, then open() builds a new activity, so the checks below read state back
        // from storage rather than from the old fragment.
        controller.pause().stop().destroy();
        open();
        assertFalse(((TwoStatePreference) pref("key_timer_interval_use")).isChecked());
        assertFalse(pref("key_timer_interval_speak").isVisible());
        assertFalse(pref("key_timer_countdown_vibration").isVisible());
        assertFalse(pref("key_timer_expired_speaking_text").isVisible());

        pref("key_timer_interval_use").performClick();
        pref("key_timer_countdown_use").performClick();
        // Turning interval and countdown back on shows their dependents again, while the
        // expired-speech text stays hidden because key_timer_use_speak is still off.
        assertTrue(pref("key_timer_interval_speak").isVisible());
        assertTrue(pref("key_timer_countdown_vibration").isVisible());
        assertFalse(pref("key_timer_expired_speaking_text").isVisible());
    }

    @Test
    public void aChangeIsReadByTheModelAndTheIntervalKlaxonSpeaksIt() throws Exception {
        // The settings singleton reads the values the fragment stores, so it sees each change
        // without the screen being reopened.
        AppSettings settings = AppSettings.getInstance();
        choose("key_timer_speaking_interval", 0);
        choose("key_timer_countdown_start", 1);
        // Both choices come out as 5000 ms: entry 0 of the speaking-interval list, and entry 1 of
        // the countdown-start list, which is "5 seconds".
        assertEquals(5000, settings.getSpeakingIntervalMillis());
        assertEquals(5000, settings.getSpeakingThreshold());
        pref("key_timer_countdown_use").performClick();
        assertFalse(settings.isCountdownEnabled());
        // Changing a setting sets the activity's result to RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());

        // 65400 ms is 1 minute 5.4 seconds, and the spoken remaining time is expected to read "1
        // minute 5 seconds".
        CountdownTimer timer = settings.createTimer(65400, "", 0, false);
        settings.startTimerNow(timer);
        // The condition is polled rather than checked once, because the speech comes after
        // startTimerNow returns.
        assertTrue(TimerTestSupport.waitFor(() -> SpeechTestSupport.spoken().contains("1 minute 5 seconds"), 4000));
        // Removes the timer so it does not keep running into later tests.
        settings.removeTimer(settings.getTimer(timer.getId()));
    }

    /** The device's ringtones, as the media provider lists them. */
    public static class Ringtones extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row holds the id, the title, the base URI, and the title again as its key.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "uri", "title_key"});
            String base = MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString();
            // Only URIs under the internal audio content URI get rows; any other query returns an
            // empty cursor.
            if (uri.toString().startsWith(base)) {
                String[] titles = {"Chime", "Gong"};
                for (int id = 1; id <= titles.length; id++) {
                    // The bare base URI lists both tones, while base/N returns only tone N; for
                    // example, base/2 yields the single row for "Gong".
                    if (uri.toString().equals(base) || uri.getLastPathSegment().equals("" + id)) {
                        cursor.addRow(new Object[]{id, titles[id - 1], base, titles[id - 1]});
                    }
                }
            }
            return cursor;
        }

        /**
         * Creation reports success; the write operations do nothing and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theBellPickBecomesTheTimerSoundAndTheSummary() {
        // Registers Ringtones under the media store authority, so the picker's media queries reach
        // it.
        Robolectric.setupContentProvider(Ringtones.class, MediaStore.AUTHORITY);
        pref("key_timer_bell").performClick();
        // The bell preference starts an activity instead of opening a dialog;
        // getNextStartedActivity returns the intent it launched.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RingtonePickerActivity.class.getName(), intent.getComponent().getClassName());
        RingtonePickerActivity picker = Robolectric.buildActivity(RingtonePickerActivity.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Three entries for two tones: an extra entry sits at position 0, which puts "Gong", the
        // second tone, at position 2.
        assertEquals(3, list.getCount());
        assertEquals("Gong", list.getItemAtPosition(2));

        Uri gong = Uri.parse(MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "/2");
        // Gives the shadow media player a 1000 ms duration and no preparation delay for the Gong
        // URI, so a player set to that URI has media info to use.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(picker, gong), new ShadowMediaPlayer.MediaInfo(1000, 0));
        list.performItemClick(null, 2, 2);
        // One tap both finishes the picker and stores the chosen URI as the timer sound.
        assertTrue(picker.isFinishing());
        assertEquals(gong, AppSettings.getInstance().getTimerSoundUri());
        // Pausing and resuming lets the settings screen refresh the bell summary from the stored
        // URI.
        controller.pause().resume();
        assertEquals("Gong", summary("key_timer_bell"));
    }

    @Test
    public void theSpeechDialogStoresTenthsThatTimerAlertsSpeaksWith() throws Exception {
        // The speech dialog is opened from the activity's options menu.
        shadowOf(controller.get()).clickMenuItem(R.id.speaking_settings);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekbar_compat)).setProgress(15);
        ((SeekBar) dialog.findViewById(R.id.pitch_seekbar_compat)).setProgress(8);
        // The seek bars count in tenths, so the positive button stores progress 15 as rate 1.5 and
        // progress 8 as pitch 0.8.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.5f, AppSettings.getInstance().getSpeechRate(), 0.001f);
        assertEquals(0.8f, AppSettings.getInstance().getSpeechPitch(), 0.001f);

        TimerAlerts.speakNow("hello", "test");
        assertTrue(TimerTestSupport.waitFor(() -> SpeechTestSupport.spoken().contains("hello"), 3000));
        // Reads TextToSpeech's internal mParams bundle through TimerAlerts' static tts field;
        // pitch 0.8 is read back as 80 and rate 1.5 as 225.
        Bundle params = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(TimerAlerts.class, "tts"), "mParams");
        assertEquals(225, params.getInt(android.speech.tts.TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(80, params.getInt(android.speech.tts.TextToSpeech.Engine.KEY_PARAM_PITCH));
        // The utterance is sent on the music stream.
        assertEquals(AudioManager.STREAM_MUSIC, ShadowTextToSpeech.getLastParams().getInt(TextToSpeech.Engine.KEY_PARAM_STREAM));

        // the next one reuses the ready engine, which reports the start by the utterance's id, and
        // focus is taken while the volume is up
        Object engine = ReflectionHelpers.getStaticField(TimerAlerts.class, "tts");
        // Sets the music volume to 5, above zero, before the second utterance, through the audio
        // manager that TimerAlerts itself uses.
        AudioManager audio = ReflectionHelpers.callStaticMethod(TimerAlerts.class, "getAudioManager");
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        TimerAlerts.speakNow("again", "test");
        assertTrue(TimerTestSupport.waitFor(() -> SpeechTestSupport.spoken().contains("again"), 3000));
        // Idles the main looper so its queued work has run before the focus request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(audio).getLastAudioFocusRequest().streamType);
        // The same object means the second call reused the existing engine instead of creating a
        // new one.
        assertSame(engine, ReflectionHelpers.getStaticField(TimerAlerts.class, "tts"));
    }
}
