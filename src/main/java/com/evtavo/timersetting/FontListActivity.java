/*
 * Receives the current font index in the intent and checks that row. A click returns the row's
 * position under the same extra key. That position equals the index into FontManager's names,
 * because the adapter shows that array in order. Up navigation finishes without setting a result.
 */
package com.evtavo.timersetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavo.speakingtimer.R;

import font.FontManager;

/**
 * Lists the digit fonts, each name shown in its own font, with the current one checked. A pick
 * returns RESULT_OK with its index in "selected_font_index".
 */
public class FontListActivity extends AppCompatActivity {

    private static final String EXTRA_FONT_INDEX = "selected_font_index";

    public static Intent newIntent(Context context, int currentFontIndex) {
        return new Intent(context, FontListActivity.class).putExtra(EXTRA_FONT_INDEX, currentFontIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.timer_font);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final String[] names = FontManager.getInstance().getFontNames();
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                // Each row's typeface is made from the family name the row shows, so the name
                // previews its own font. It is set in every getView call because rows are
                // recycled.
                row.setTypeface(Typeface.create(names[position], Typeface.NORMAL));
                return row;
            }
        });
        // Without the extra, the first row is checked.
        list.setItemChecked(getIntent().getIntExtra(EXTRA_FONT_INDEX, 0), true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result carries only the position, under the key newIntent used, so the
                // caller reads it back with that key.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_FONT_INDEX, position));
                finish();
            }
        });
        setContentView(list);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
