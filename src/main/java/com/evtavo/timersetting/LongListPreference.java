package com.evtavo.timersetting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.evtavo.speakingtimer.R;

/**
 * A list of millisecond values stored as a long, as AppSettings reads the speaking interval. A
 * stored value that no entry matches (set from the timer screen's picker) shows as seconds.
 */
public class LongListPreference extends ListPreference {

    public LongListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        // Entry values must parse as longs; the value is stored as a long, not as text.
        return persistLong(Long.parseLong(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // With no stored key, the default is returned rather than 0 turned into text.
        if (!shouldPersist() || !getSharedPreferences().contains(getKey())) {
            return defaultReturnValue;
        }
        // Handed back as text, the form ListPreference matches against its entry values.
        return String.valueOf(getPersistedLong(0L));
    }

    @Override
    public CharSequence getSummary() {
        if (getEntry() != null || getValue() == null) {
            return getEntry();
        }
        // E.g. 15000 ms gives 15, shown through the seconds plural.
        int seconds = (int) (Long.parseLong(getValue()) / 1000L);
        return getContext().getResources().getQuantityString(R.plurals.seconds, seconds, seconds);
    }
}
