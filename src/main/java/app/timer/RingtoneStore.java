package app.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.RingtonePlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The timer bell: which ringtone it is (stored under "key_timer_bell", an empty value meaning
 * silent), the device's ringtones to choose from, and playing it.
 */
final class RingtoneStore {

    private static final String KEY_TIMER_BELL = "key_timer_bell";

    private final Context context;
    private final SharedPreferences prefs;
    private RingtonePlayer player;

    RingtoneStore(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * The chosen bell; the device's default alarm sound until one is chosen.
     */
    Uri getRingtone() {
        // A null default tells "never chosen" apart from "chosen silent", which is stored as "".
        String uri = prefs.getString(KEY_TIMER_BELL, null);
        if (uri == null) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }
        // Uri.EMPTY stands for silent; TimerRepository.isSilent compares against it.
        return uri.isEmpty() ? Uri.EMPTY : Uri.parse(uri);
    }

    /**
     * A null or empty uri makes the bell silent.
     */
    void setRingtone(Uri ringtone) {
        // Null is stored as "", so it reads back as silent rather than as the default alarm.
        prefs.edit().putString(KEY_TIMER_BELL, ringtone == null ? "" : ringtone.toString()).apply();
    }

    /**
     * Rings the bell in a loop, fading in over "key_timer_bell_fade_in" seconds.
     */
    void startSound() {
        if (player == null) {
            // The player is made on the first ring and reused afterwards, so stopSound before any
            // ring does nothing.
            player = new RingtonePlayer(context);
        }
        // The setting is stored as text in seconds, so "5" gives a 5,000 ms fade-in.
        long fadeIn = Integer.parseInt(prefs.getString("key_timer_bell_fade_in", "0")) * 1000L;
        player.play(getRingtone(), fadeIn, true);
    }

    void stopSound() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * The device's ringtone with this uri, or a new entry with the given title when it has none.
     */
    RingtoneInfo findRingtone(Uri uri, String title) {
        for (RingtoneInfo ringtone : getAllRingtones()) {
            // Uri.equals compares string forms, so a different form of the same sound's uri gets a
            // new entry.
            if (ringtone.getUri().equals(uri)) {
                return ringtone;
            }
        }
        return new RingtoneInfo(uri, title);
    }

    String getRingtoneName(Uri uri) {
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return context.getString(R.string.silent_ringtone_title);
        }
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        // When no ringtone can be opened for the uri, its text is shown instead.
        return ringtone == null ? uri.toString() : ringtone.getTitle(context);
    }

    /**
     * The device's alarm, notification and ringer sounds.
     */
    List<RingtoneInfo> getAllRingtones() {
        List<RingtoneInfo> ringtones = new ArrayList<>();
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_ALL);
        Cursor cursor = manager.getCursor();
        // With no cursor, the list is empty.
        if (cursor == null) {
            return ringtones;
        }
        while (cursor.moveToNext()) {
            // The uri is taken by cursor position, so it comes from the same row as the title.
            ringtones.add(new RingtoneInfo(manager.getRingtoneUri(cursor.getPosition()),
                    cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)));
        }
        return ringtones;
    }
}
