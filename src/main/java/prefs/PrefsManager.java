/*
 * Each save serialises the whole list with Gson and overwrites the single key; each load parses
 * that string into a new list. Nothing is cached, so every call goes to SharedPreferences through
 * the application context.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evtavo.speakingtimer.DeskClockApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.renledex.RenleDex;

/**
 * Stores the timer groups as one JSON string in the default preferences.
 */
public final class PrefsManager {

    private static final String KEY_TIMER_GROUPS = "key_timer_groups";
    private static final PrefsManager INSTANCE = new PrefsManager();

    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    public void saveTimerGroups(ArrayList<RenleDex> groups) {
        // apply writes to disk in the background, but it updates the in-memory values at once, so
        // a load straight after a save already sees the new string.
        getPrefs().edit().putString(KEY_TIMER_GROUPS, new Gson().toJson(groups)).apply();
    }

    /**
     * Null when no groups have been stored yet.
     */
    public ArrayList<RenleDex> loadTimerGroups() {
        String json = getPrefs().getString(KEY_TIMER_GROUPS, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<RenleDex>>() {
        }.getType());
    }

    private SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(DeskClockApplication.getAppContext());
    }
}
