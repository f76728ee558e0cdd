/*
 * Caches the text views of one history row. When AppUtils.isFeatureEnabled is true for the view's
 * context, the constructor also restyles the row with a dark primary background, white text on
 * every field and white-tinted icons before the start time and the duration. Otherwise the colors
 * and drawables of the inflated layout stay as they are.
 */
package app.history;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.speakingtimer.R;

import app.util.AppUtils;

public class HistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public so HistoryAdapter can fill them directly in onBindViewHolder; each view is looked up
     * once here rather than on every bind.
     */
    public TextView indexText, typeText, startTimeText, timeText, labelText, speakingText, noAlertText;

    public HistoryViewHolder(View v) {
        super(v);

        indexText = (TextView) v.findViewById(R.id.index);
        typeText = (TextView) v.findViewById(R.id.type);
        startTimeText = (TextView) v.findViewById(R.id.start_time);
        timeText = (TextView) v.findViewById(R.id.time_tv);
        labelText = (TextView) v.findViewById(R.id.label_tv);
        speakingText = (TextView) v.findViewById(R.id.speaking_text);
        noAlertText = (TextView) v.findViewById(R.id.no_alert_because);

        if (AppUtils.isFeatureEnabled(v.getContext())) {
            LinearLayout itemLL = (LinearLayout) v.findViewById(R.id.history_content);
            itemLL.setBackgroundColor(AppUtils.getColorCompat(v.getContext(), R.color.colorPrimaryDark));
            indexText.setTextColor(AppUtils.getColorCompat(v.getContext(), R.color.fontWhiteColorDarkTheme));
            typeText.setTextColor(AppUtils.getColorCompat(v.getContext(), R.color.fontWhiteColorDarkTheme));
            startTimeText.setTextColor(AppUtils.getColorCompat(v.getContext(), R.color.fontWhiteColorDarkTheme));
            timeText.setTextColor(AppUtils.getColorCompat(v.getContext(), R.color.fontWhiteColorDarkTheme));
            labelText.setTextColor(AppUtils.getColorCompat(v.getContext(), R.color.fontWhiteColorDarkTheme));
            speakingText.setTextColor(AppUtils.getColorCompat(v.getContext(), R.color.fontWhiteColorDarkTheme));
            noAlertText.setTextColor(AppUtils.getColorCompat(v.getContext(), R.color.fontWhiteColorDarkTheme));

            // getDrawable can return null; the check skips tinting, and passing null to
            // setCompoundDrawablesRelativeWithIntrinsicBounds leaves no start icon.
            Drawable d = v.getContext().getDrawable(R.drawable.ic_history_white_24dp);
            if (d != null) {
                // SRC_IN keeps the icon's shape and replaces its color with white.
                d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            startTimeText.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);

            d = v.getContext().getDrawable(R.drawable.ic_timer);
            if (d != null) {
                d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
        }
    }
}
