/*
 * Builds one ringtone list whose positions match the adapter rows, so a row's position indexes
 * straight back into that list, both for the initial check and for the click. The current sound is
 * read once in onCreate. A click writes the new sound through AppSettings and then finishes with
 * RESULT_OK.
 */
package com.evtavo.speakingtimer.ringtone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavo.speakingtimer.R;

import java.util.ArrayList;
import java.util.List;

import app.timer.AppSettings;
import app.timer.RingtoneInfo;

/**
 * Lists silence and the device's ringtones with the timer bell checked; a pick becomes the bell
 * and closes the list.
 */
public class RingtonePickerActivity extends AppCompatActivity {

    public static Intent createTimerBellIntent(Context context) {
        return new Intent(context, RingtonePickerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<RingtoneInfo> ringtones = new ArrayList<>();
        // Silence goes first, as Uri.EMPTY, so it sits at position 0 and every device ringtone
        // shifts down by one; picking it stores Uri.EMPTY.
        ringtones.add(new RingtoneInfo(Uri.EMPTY, getString(R.string.silent_ringtone_title)));
        ringtones.addAll(AppSettings.getInstance().getAllRingtones());
        List<String> titles = new ArrayList<>();
        for (RingtoneInfo ringtone : ringtones) {
            titles.add(ringtone.getTitle());
        }

        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, titles));
        Uri current = AppSettings.getInstance().getTimerSoundUri();
        // Each row whose URI equals the current sound is checked, and in single-choice mode a
        // later match replaces an earlier one; when nothing matches, no row is checked.
        for (int i = 0; i < ringtones.size(); i++) {
            if (ringtones.get(i).getUri().equals(current)) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppSettings.getInstance().setSoundUri(ringtones.get(position).getUri());
                setResult(RESULT_OK);
                finish();
            }
        });
        setContentView(list);
    }
}
