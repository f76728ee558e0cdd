/*
 * Shows the timer preference screen from R.xml.timer_prefs and keeps its summaries, visibility and
 * some AppSettings values in step with the user's choices. Once the hierarchy exists,
 * bindPreferences caches preferences in fields, hooks click listeners on three master switches and
 * sets initial visibility through updateDependentPreferences. It runs again on each resume,
 * followed by refreshPreferences, which attaches change listeners and writes current summaries.
 * Later edits reach onPreferenceChange, which refreshes summaries or saves switch states and sets
 * the host's result, while a bell click opens the ringtone picker.
 */
package com.evtavo.timersetting;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.ringtone.RingtonePickerActivity;
import com.evtavo.speakingtimer.timer.TimerSettings.TimerSettingsListener;

import java.util.Objects;
import java.util.Set;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.Logger;
import app.timer.AppSettings;

public class TimerSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Host context stored in onAttach; bindPreferences reads it for the started category title, so
     * binding must come after attach.
     */
    private Context mContext;
    /**
     * Set only when the host implements TimerSettingsListener; otherwise it stays null, and
     * onDetach clears it.
     */
    private TimerSettingsListener mListener;

    // Interval Preferences
    private TwoStatePreference intervalUsePref;
    /**
     * These fields are filled by bindPreferences and read by updateDependentPreferences; any of
     * them is null when its key is absent from the XML, which is why each is checked before use.
     */
    private Preference speakingIntervalPref;
    private Preference intervalSpeakPref;
    private Preference intervalVibrationPref;
    private Preference intervalSoundUsePref;

    // Countdown Preferences
    private TwoStatePreference countdownUsePref;
    private Preference countdownStartPref;
    private Preference countdownIntervalPref;
    private Preference countdownSpeakPref;
    private Preference countdownVibrationPref;
    private Preference countdownSoundUsePref;
    private Preference countdownSpeakTextPref;

    // Expired Preferences
    private TwoStatePreference useSpeakPref;
    private Preference expiredSpeakTextPref;

    /**
     * Entry point for the master-switch click listeners; it only forwards the key to
     * updateDependentPreferences.
     */
    static void notifyPreferenceChanged(TimerSettingsFragment fragment, String key) {
        fragment.updateDependentPreferences(key);
    }

    /**
     * Runs for each preference that registered this fragment through setListSummary,
     * setMultiListSummary or refreshPreferences, before the new value is stored.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        switch (key) {
            case "key_timer_interval_sound_index":
            case "key_timer_auto_silence":
            case "key_timer_starts_in":
            case "key_timer_countdown_start":
            case "key_timer_bell_fade_in":
            case "key_timer_countdown_interval": {
                // newValue must match one of the entry values; an unmatched value gives index -1,
                // and the array lookup then throws.
                ListPreference listPref = (ListPreference) preference;
                int index = listPref.findIndexOfValue((String) newValue);
                listPref.setSummary(listPref.getEntries()[index]);
                break;
            }
            case "key_timer_countdown_vibration":
            case "key_timer_countdown_use":
            case "key_timer_vibration": {
                TwoStatePreference switchPref = (TwoStatePreference) preference;
                if ("key_timer_vibration".equals(preference.getKey())) {
                    AppSettings.getInstance().setTimerVibration(switchPref.isChecked());
                } else if ("key_timer_countdown_vibration".equals(preference.getKey())) {
                    AppSettings.getInstance().setRepeat(switchPref.isChecked());
                }
                if ("key_timer_countdown_use".equals(preference.getKey())) {
                    AppSettings.getInstance().setCountdownUse(switchPref.isChecked());
                }
                break;
            }
            case "key_timer_bell":
                // The summary is re-read from AppSettings rather than taken from newValue.
                preference.setSummary(AppSettings.getInstance().getTimerBellTitle());
                break;
            case "key_timer_speak_events_select": {
                MultiSelectListPreference multiPref = (MultiSelectListPreference) preference;
                @SuppressWarnings("unchecked")
                Set<String> values = (Set<String>) newValue;
                // On API 26 and above the values are joined with commas, as in start,end; older
                // versions show Set.toString, as in [start, end]. The order follows the set's
                // iteration.
                String summary = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? String.join(",", values) : values.toString();
                multiPref.setSummary(summary);
                break;
            }
            default:
                break;
        }
        // RESULT_OK tells the calling activity that a setting changed.
        getActivity().setResult(Activity.RESULT_OK);
        // Returning true lets the preference store newValue; returning false would reject the
        // change.
        return true;
    }

    /**
     * Shows the current entry label, then routes future changes to onPreferenceChange, which keeps
     * the summary in step. A null pref throws here, and refreshPreferences catches that.
     */
    private void setListSummary(ListPreference pref) {
        pref.setSummary(pref.getEntry());
        pref.setOnPreferenceChangeListener(this);
    }

    /**
     * Null-tolerant counterpart for multi-select lists; its summary format matches what
     * onPreferenceChange writes for key_timer_speak_events_select.
     */
    private void setMultiListSummary(MultiSelectListPreference pref) {
        String summary;
        if (pref == null) {
            return;
        }
        Set<String> summaries = pref.getValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            summary = String.join(",", summaries);
        } else {
            summary = summaries.toString();
        }
        pref.setSummary(summary);
        pref.setOnPreferenceChangeListener(this);
    }

    /**
     * Looks each preference up again into locals that shadow the fields of the same names. It then
     * registers this fragment as change and click listener and writes the current summaries. It
     * runs on every resume, after bindPreferences.
     */
    private void refreshPreferences() {
        AppUtils.isFeatureEnabled(mContext);
        
        Preference bellPref = findPreference("key_timer_bell");
        Preference vibrationPref = findPreference("key_timer_vibration");
        Preference useSpeakPref = findPreference("key_timer_use_speak");
        Preference countdownUsePref = findPreference("key_timer_countdown_use");
        Preference countdownStartPref = findPreference("key_timer_countdown_start");
        Preference countdownIntervalPref = findPreference("key_timer_countdown_interval");
        Preference countdownSpeakPref = findPreference("key_timer_countdown_speak");
        Preference countdownVibrationPref = findPreference("key_timer_countdown_vibration");
        Preference intervalUsePref = findPreference("key_timer_interval_use");
        Preference speakingIntervalPref = findPreference("key_timer_speaking_interval");
        Preference intervalSpeakPref = findPreference("key_timer_interval_speak");
        Preference bellFadeInPref = findPreference("key_timer_bell_fade_in");
        Preference intervalVibrationPref = findPreference("key_timer_interval_vibration");
        // A key missing from the hierarchy throws NullPointerException at its first use; every
        // step after it is skipped, and only a debug log records it.
        try {
            speakingIntervalPref.setOnPreferenceChangeListener(this);
            intervalVibrationPref.setOnPreferenceChangeListener(this);
            vibrationPref.setOnPreferenceChangeListener(this);
            countdownUsePref.setOnPreferenceChangeListener(this);
            countdownVibrationPref.setOnPreferenceChangeListener(this);
            // Bell clicks go to onPreferenceClick, which starts the ringtone picker; the summary
            // shows the bell title held in AppSettings.
            bellPref.setOnPreferenceClickListener(this);
            bellPref.setSummary(AppSettings.getInstance().getTimerBellTitle());

            Preference speakEventsSelectPref = findPreference("key_timer_speak_events_select");
            setMultiListSummary((MultiSelectListPreference) speakEventsSelectPref);
            setListSummary((ListPreference) findPreference("key_timer_starts_in"));
            setListSummary((ListPreference) findPreference("key_timer_auto_silence"));
            setListSummary((ListPreference) findPreference("key_timer_bell_fade_in"));
            setListSummary((ListPreference) findPreference("key_timer_countdown_start"));
            setListSummary((ListPreference) findPreference("key_timer_countdown_interval"));
            setListSummary((ListPreference) findPreference("key_timer_interval_sound_index"));
        } catch (NullPointerException e) {
            AppHelper.logErrorDebug(mContext, "refreshPreference()", e.getLocalizedMessage());
        }
    }

    /**
     * Only inflates the hierarchy for rootKey; field binding and listeners wait for onViewCreated
     * and onResume.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Logger.logInfo("[TimerSettingsFragment] onCreatePreferences rootKey: " + rootKey);

        setPreferencesFromResource(R.xml.timer_prefs, rootKey);

    }

    private void onViewCreatedPreferences(Context context) {
        bindPreferences(context);
    }

    /**
     * Shows or hides the children of one master switch by its checked state: countdown use
     * controls six entries, interval use four and use speak one, and unknown keys do nothing. When
     * called from a click listener the switch has already toggled, because Preference.performClick
     * runs onClick before the click listener, so isChecked gives the new state.
     */
    private void updateDependentPreferences(String key) {
        boolean isOn;
        if ("key_timer_countdown_use".equals(key)) {
            if (countdownUsePref == null) return;
            isOn = countdownUsePref.isChecked();
            if (countdownIntervalPref != null) countdownIntervalPref.setVisible(isOn);
            if (countdownStartPref != null) countdownStartPref.setVisible(isOn);
            if (countdownSpeakPref != null) countdownSpeakPref.setVisible(isOn);
            if (countdownVibrationPref != null) countdownVibrationPref.setVisible(isOn);
            if (countdownSoundUsePref != null) countdownSoundUsePref.setVisible(isOn);
            if (countdownSpeakTextPref == null) return;
            countdownSpeakTextPref.setVisible(isOn);
        } else if ("key_timer_interval_use".equals(key)) {
            if (intervalUsePref == null) return;
            isOn = intervalUsePref.isChecked();
            if (speakingIntervalPref != null) speakingIntervalPref.setVisible(isOn);
            if (intervalSpeakPref != null) intervalSpeakPref.setVisible(isOn);
            if (intervalVibrationPref != null) intervalVibrationPref.setVisible(isOn);
            if (intervalSoundUsePref == null) return;
            intervalSoundUsePref.setVisible(isOn);
        } else if ("key_timer_use_speak".equals(key)) {
            if (useSpeakPref == null || expiredSpeakTextPref == null) return;
            expiredSpeakTextPref.setVisible(useSpeakPref.isChecked());
        }
    }

    /**
     * Caches preferences in fields and hooks the master switches. The use-speak switch is
     * optional, but the interval and countdown switches and the started category must exist:
     * requireNonNull or the setTitle call throws if any is absent.
     */
    private void bindPreferences(Context context) {
        // Expired
        TwoStatePreference tsUseSpeak = (TwoStatePreference) findPreference("key_timer_use_speak");
        useSpeakPref = tsUseSpeak;
        if (tsUseSpeak != null) {
            tsUseSpeak.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    notifyPreferenceChanged(TimerSettingsFragment.this, "key_timer_use_speak");
                    // Returning false lets the click go on to the preference manager's tree-click
                    // handling.
                    return false;
                }
            });
        }
        expiredSpeakTextPref = findPreference("key_timer_expired_speaking_text");

        // Interval
        TwoStatePreference tsIntervalUse = (TwoStatePreference) findPreference("key_timer_interval_use");
        intervalUsePref = tsIntervalUse;
        Objects.requireNonNull(tsIntervalUse);
        tsIntervalUse.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                notifyPreferenceChanged(TimerSettingsFragment.this, "key_timer_interval_use");
                return false;
            }
        });
        speakingIntervalPref = findPreference("key_timer_speaking_interval");
        intervalSpeakPref = findPreference("key_timer_interval_speak");
        intervalVibrationPref = findPreference("key_timer_interval_vibration");
        intervalSoundUsePref = findPreference("key_timer_interval_sound_use");

        // Countdown
        TwoStatePreference tsCountdownUse = (TwoStatePreference) findPreference("key_timer_countdown_use");
        countdownUsePref = tsCountdownUse;
        Objects.requireNonNull(tsCountdownUse);
        tsCountdownUse.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                notifyPreferenceChanged(TimerSettingsFragment.this, "key_timer_countdown_use");
                // Returning true ends click handling here, so the preference manager's tree-click
                // handling is not reached for this switch.
                return true;
            }
        });
        countdownStartPref = findPreference("key_timer_countdown_start");
        countdownIntervalPref = findPreference("key_timer_countdown_interval");
        countdownSpeakPref = findPreference("key_timer_countdown_speak");
        countdownVibrationPref = findPreference("key_timer_countdown_vibration");
        countdownSoundUsePref = findPreference("key_timer_countdown_sound_use");
        countdownSpeakTextPref = findPreference("key_timer_countdown_speak_text");

        PreferenceCategory cat = (PreferenceCategory) findPreference("key_timer_started_category");
        // The title comes from a format string filled with an empty argument.
        cat.setTitle(mContext.getString(R.string.timer_accessibility_started, ""));

        // Initial visibility pass; it must follow the field assignments above, since
        // updateDependentPreferences reads only the fields.
        updateDependentPreferences("key_timer_use_speak");
        updateDependentPreferences("key_timer_interval_use");
        updateDependentPreferences("key_timer_countdown_use");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getView() is still null at this point because the view is created after onCreate, so
        // this logs null.
        Logger.logInfo("[TimerSettingsFragment] onCreate() getView() : " + getView());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        Logger.logInfo("[TimerSettingsFragment] onAttach() context : " + context);        

        try {
            // Hosts that do not implement TimerSettingsListener are accepted and leave mListener
            // null.
            if (context instanceof TimerSettingsListener) {
                mListener = (TimerSettingsListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }

        Logger.logInfo("[TimerSettingsFragment] onAttach() context mListener : " + mListener);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding and summaries are redone on every resume, so the bell summary is re-read from
        // AppSettings after returning from the picker started in onPreferenceClick. Running
        // bindPreferences here as well as in onViewCreated is harmless, since it only reassigns
        // fields and replaces listeners.
        bindPreferences(mContext);
        refreshPreferences();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment no longer holds the detached activity.
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First binding happens here, once onCreatePreferences has built the hierarchy that
        // findPreference searches.
        onViewCreatedPreferences(mContext);
    }

    /**
     * Only the bell key is handled: it starts the ringtone picker and returns true to consume the
     * click. With no attached activity, or for any other key, it returns false.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        String key = preference.getKey();
        if (!key.equals("key_timer_bell")) {
            return false;
        }
        startActivity(RingtonePickerActivity.createTimerBellIntent(activity));
        return true;
    }

}
