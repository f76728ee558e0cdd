/*
 * Builds the edit dialog for a RenleDex and supplies the default list from resources.
 * showEditDialog fills a title field, hour, minute and second pickers and a color swatch from the
 * given item, or from an empty one tinted with the theme accent, and on submit hands a newly built
 * RenleDex to the SubmitListener. The chosen color lives in a static field shared across dialogs,
 * seeded when a dialog opens and overwritten by the color picker callback. getDefaultGroups zips
 * three parallel resource arrays into items.
 */
package app.renledex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewHelper;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.timer.AppSettings;
import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.ThemeUtils;

import java.util.ArrayList;

public class RenleDexDialogs {

    /**
     * Called only when the entered duration is at least one second, with an object built from the
     * dialog's fields.
     */
    public interface SubmitListener {
        public void onSubmit(RenleDex group);
    }

    //색상 변수
    static int selectedColor;

    /**
     * A null group opens the dialog for a new entry; the listener receives a fresh RenleDex
     * rather than an edited original.
     */
    public static void showEditDialog(final Context context,
                                      final FragmentManager fragmentManager,
                                      RenleDex group,
                                      final SubmitListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.z_edit_box, null, false);
        builder.setView(view);

        RenleDex _group = group;
        if (group == null) {
            _group = new RenleDex("", 0, ThemeUtils.getAttrColor(context, R.attr.colorAccent));
        }

        //View
        final AppCompatButton submitButton = (AppCompatButton) view.findViewById(R.id.button_dialog_submit);
        final AppCompatButton cancelButton = (AppCompatButton) view.findViewById(R.id.button_dialog_cancel);

        final EditText titleEdit = (EditText) view.findViewById(R.id.edittext_dialog_title);
        final ImageButton colorButton = (ImageButton) view.findViewById(R.id.color_ib);

        // Seeds the shared color each time a dialog opens, so the value used on submit is
        // whichever was set last, by an opening dialog or a picker choice.
        selectedColor = _group.getColor();
        int savedDuration = _group.getSeconds();
        final NumberPicker hourPicker = (NumberPicker) view.findViewById(R.id.numberPicker_hours);
        final NumberPicker minutePicker = (NumberPicker) view.findViewById(R.id.numberPicker_minutes);
        final NumberPicker secondPicker = (NumberPicker) view.findViewById(R.id.numberPicker_seconds);

        if (!AppSettings.isLegacyPicker()){
            ViewHelper.blockDescendantFocus(hourPicker);
            ViewHelper.blockDescendantFocus(minutePicker);
            ViewHelper.blockDescendantFocus(secondPicker);
        }

        // Wrapping lets each wheel scroll past its maximum back to zero.
        hourPicker.setWrapSelectorWheel(true);
        minutePicker.setWrapSelectorWheel(true);
        secondPicker.setWrapSelectorWheel(true);
        AppUtils.configurePicker(context, hourPicker, ContextCompat.getColor(context, R.color.white));
        AppUtils.configurePicker(context, minutePicker, ContextCompat.getColor(context, R.color.white));
        AppUtils.configurePicker(context, secondPicker, ContextCompat.getColor(context, R.color.white));
        hourPicker.setMinValue(0);
        // Hours run from 0 to 9, so the longest duration that can be entered is 9:59:59, which is
        // 35999 seconds.
        hourPicker.setMaxValue(9);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);

        // Splits seconds into clock parts; for example 3725 gives 1 hour, 62 % 60 = 2 minutes and
        // 5 seconds.
        int hour = savedDuration/3600;
        int minute = (savedDuration/60)%60;
        int second = savedDuration%60;

        hourPicker.setValue(hour);
        minutePicker.setValue(minute);
        secondPicker.setValue(second);


        titleEdit.setText(_group.getName());

        final AlertDialog dialog = builder.create();
        submitButton.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {
                String title = titleEdit.getText().toString();
                // Recombines the pickers into seconds; for example 0 h, 1 min, 30 s gives 90.
                int newSeconds = hourPicker.getValue()*3600 + minutePicker.getValue()*60 + secondPicker.getValue();
                // A zero duration shows a warning and then still reaches the dismiss below, so
                // nothing is submitted.
                if (newSeconds < 1) {
                    Toast.makeText(context, context.getString(R.string.interval_min_value_warn_, 1), Toast.LENGTH_SHORT).show();
                } else {
                    // A new object carries the typed title, the picked seconds and the current
                    // shared color.
                    RenleDex group = new RenleDex(title, newSeconds, selectedColor);
                    if (listener != null) {
                        listener.onSubmit(group);
                    }
                }
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();

        //색상 초기화
        colorButton.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
        //색깔 눌렸을 때
        colorButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The picker opens on the current shared color and reports the choice through
                    // the listener below.
                    final com.jaredrummler.android.colorpicker.ColorPickerDialog cpd = com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder()
                            .setColor(selectedColor)
                            .create();
                    cpd.setColorPickerDialogListener(new ColorPickerDialogListener() {

                        @Override
                        public void onColorSelected(int dialogId, int color) {
                            colorButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);

                            // Updating the shared field is what carries the choice into the
                            // RenleDex built on submit.
                            selectedColor = color;
                        }

                        @Override
                        public void onDialogDismissed(int dialogId) {

                        }
                    });
                    // Shown through the caller's FragmentManager under a fixed tag.
                    cpd.show(fragmentManager, "timer_color");
                } catch (IllegalArgumentException e){
                    AppUtils.showError(context, "color error onClick "+e.getLocalizedMessage());
                } catch (Exception e){
                    AppUtils.showError(context, "colorButton error onClick "+e.getLocalizedMessage());
                }
            }
        });
    }

    public static ArrayList<RenleDex> getDefaultGroups(Context context){
        Logger.logDebug("[TagPreference] getResetArray() context: "+context);
        // Without a context no resources can be read, so callers get null rather than an empty
        // list.
        if (context==null){
            return null;
        }
        String[] groupsName = context.getResources().getStringArray(R.array.timer_group_title);
        String[] groupsColor =  context.getResources().getStringArray(R.array.timer_group_array_color);
        int[] groupsSeconds = context.getResources().getIntArray(R.array.timer_group_array_seconds);

        ArrayList<RenleDex> groups = new ArrayList<>();
        // The three arrays are read at the same index, so they must match in length and order; a
        // shorter color or seconds array throws ArrayIndexOutOfBoundsException.
        for (int i=0; i<groupsName.length; i++){
            Logger.logDebug("[TagPreference] getResetArray() groupsName[i]: "+groupsName[i]);
            // Each color string must be in a form Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException.
            int colorInt = Color.parseColor(groupsColor[i]);
            RenleDex renleDex = new RenleDex(groupsName[i], groupsSeconds[i], colorInt);
            groups.add(renleDex);
        }

        return groups;
    }


}
