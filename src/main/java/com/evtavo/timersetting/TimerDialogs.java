/*
 * Builds and shows two modal AlertDialogs: one edits speech rate and pitch with two seek bars, the
 * other picks an hours, minutes and seconds duration with three number pickers. Both methods take
 * the same path. They inflate a layout, wrap it in a FrameLayout that carries the dialog padding
 * as margins, and seed the controls from current values. They report the chosen values to the
 * caller's listener only from the OK button. Neither method keeps state between calls, because the
 * values live only in the captured controls until OK is pressed.
 */
package com.evtavo.timersetting;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.evtavo.speakingtimer.R;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.ViewHelper;

public class TimerDialogs {
    /**
     * Receives raw seek bar progress, which is ten times the rate and pitch factors read from
     * AppSettings, so a caller that wants the factors must divide by ten.
     */
    public interface SpeechSettingsListener {
        void onSpeechSettingsChanged(int speechRateProgress, int speechPitchProgress);
    }

    public static void showSpeechSettingsDialog(Context context, final SpeechSettingsListener listener) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // The inflated view is wrapped in a FrameLayout so these margins take effect; with a null
        // inflate root the layout's own root params are dropped, so the spacing is set here
        // instead.
        final ViewGroup viewGroup = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding);
        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding);
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding);
        params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.z_speech_settings, null);
        final AppCompatSeekBar seekBar = dialogView.findViewById(R.id.seekbar_compat);
        final AppCompatSeekBar pitchSeekBar = dialogView.findViewById(R.id.pitch_seekbar_compat);
        // Progress holds tenths of the factor: a rate of 1.5 becomes 15, and 0.75 becomes 7
        // because the int cast truncates 7.5.
        seekBar.setProgress((int) (app.timer.AppSettings.getInstance().getSpeechRate() * 10.0f));
        pitchSeekBar.setProgress((int) (app.timer.AppSettings.getInstance().getSpeechPitch() * 10.0f));
        dialogView.findViewById(R.id.reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View v) {
                // Progress 10 is a factor of 1.0 on this tenth scale, so reset restores both
                // sliders to that value without notifying the listener until OK is pressed.
                seekBar.setProgress(10);
                pitchSeekBar.setProgress(10);
            }
        });
        dialogView.setLayoutParams(params);
        viewGroup.addView(dialogView);
        dialogBuilder.setView(viewGroup);
        dialogBuilder.setTitle(R.string.speaking_settings);
        dialogBuilder.setIcon(R.drawable.ic_record_voice_over_white_24dp);
        // The white icon is swapped for the black one whenever AppUtils.isFeatureEnabled returns
        // false.
        if (! AppUtils.isFeatureEnabled(context)) {
            dialogBuilder.setIcon(R.drawable.ic_record_voice_over_black_24dp);
        }

        // The listener is optional; with none, OK just closes the dialog and the slider values are
        // discarded.
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() { 
            @Override 
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onSpeechSettingsChanged(seekBar.getProgress(), pitchSeekBar.getProgress());
                }

                dialog.dismiss();
            }
        });

        // Cancel needs no body because builder buttons close the dialog themselves, and the
        // listener is never told.
        dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() { 
            @Override 
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.show();
    }

    /**
     * Both minValue and the reported total are in seconds, while millis only seeds the pickers.
     */
    public static void showTimePickerDialog(Context context, final int minValue, long millis, final DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final ViewGroup viewGroup = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding);
        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding);
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding);
        params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.number_picker_three, null);
        final NumberPicker hoursPicker = (NumberPicker) dialogView.findViewById(R.id.numberPicker_hours);
        final NumberPicker minutesPicker = (NumberPicker) dialogView.findViewById(R.id.numberPicker_minutes);
        final NumberPicker secondsPicker = (NumberPicker) dialogView.findViewById(R.id.numberPicker_seconds);
        hoursPicker.setWrapSelectorWheel(true);
        minutesPicker.setWrapSelectorWheel(true);
        secondsPicker.setWrapSelectorWheel(true);
        if (!app.timer.AppSettings.isLegacyPicker()) {
            ViewHelper.blockDescendantFocus(hoursPicker);
            ViewHelper.blockDescendantFocus(minutesPicker);
            ViewHelper.blockDescendantFocus(secondsPicker);
        }

        AppUtils.configurePicker(context, hoursPicker, ContextCompat.getColor(context, R.color.white));
        AppUtils.configurePicker(context, minutesPicker, ContextCompat.getColor(context, R.color.white));
        AppUtils.configurePicker(context, secondsPicker, ContextCompat.getColor(context, R.color.white));
        // Hours run from 0 to 9, so the largest duration this dialog can produce is 9 h 59 min 59
        // s, which is 35999 seconds.
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(9);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        secondsPicker.setMinValue(0);
        secondsPicker.setMaxValue(59);
        // Splits millis into whole units and drops leftover milliseconds: 3,725,400 ms gives 1
        // hour, a 125,400 ms remainder, then 2 minutes and 5 seconds.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        long minutesMillis = millis - TimeUnit.HOURS.toMillis(hours);
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(minutesMillis);
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(minutesMillis - TimeUnit.MINUTES.toMillis(minutes));
        hoursPicker.setValue(hours);
        minutesPicker.setValue(minutes);
        secondsPicker.setValue(seconds);
        dialogView.setLayoutParams(params);
        viewGroup.addView(dialogView);
        dialogBuilder.setView(viewGroup);
        dialogBuilder.setTitle(R.string.time);
        dialogBuilder.setIcon(R.drawable.ic_timer);
        if (!AppUtils.isFeatureEnabled(context)) {
            dialogBuilder.setIcon(R.drawable.ic_timer);
        }

        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override 
            public void onClick(DialogInterface dialog, int which) {
                // The total is in seconds: 1 h, 2 min and 5 s gives 3600 + 120 + 5 = 3725.
                int selectedHours = hoursPicker.getValue() * 60 * 60;
                int selectedMinutes = minutesPicker.getValue() * 60;
                int totalSeconds = secondsPicker.getValue() + selectedMinutes + selectedHours;
                // Below minValue, a toast shows the minimum and the listener is not called.
                if (totalSeconds < minValue) {
                    Toast.makeText(context, context.getString(R.string.interval_min_value_warn_, minValue), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listener != null) {
                    // The total in seconds travels in the which argument rather than a button id,
                    // so listeners must read it as a duration.
                    listener.onClick(dialog, totalSeconds);
                }
                dialog.dismiss();
            }
        });
        dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override 
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.show();
    }
}
