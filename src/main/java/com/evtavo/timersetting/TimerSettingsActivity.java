package com.evtavo.timersetting;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.timer.TimerSettings;

import app.timer.AppSettings;

/**
 * Hosts the timer settings screen under an action bar. The fragment sets RESULT_OK once a setting
 * changes; the action bar's voice button opens the speech rate and pitch dialog.
 */
public class TimerSettingsActivity extends AppCompatActivity implements TimerSettings.TimerSettingsListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on first creation; after a recreation the fragment manager restores the fragment,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TimerSettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.timer_settings, menu);
        // True so the menu, with its speaking settings item, is shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen; RESULT_OK stays set if a setting changed before.
            finish();
            return true;
        }
        if (item.getItemId() == R.id.speaking_settings) {
            // The dialog reports tenths, the unit AppSettings stores them in.
            TimerDialogs.showSpeechSettingsDialog(this, new TimerDialogs.SpeechSettingsListener() {
                @Override
                public void onSpeechSettingsChanged(int speechRateProgress, int speechPitchProgress) {
                    // Both values are saved as the dialog reports them, only after OK.
                    AppSettings.getInstance().setSpeechSpeed(speechRateProgress);
                    AppSettings.getInstance().setSpeechPitch(speechPitchProgress);
                    // Tells the caller a setting changed, as the fragment does for its own
                    // settings.
                    setResult(RESULT_OK);
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
