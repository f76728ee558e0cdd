/*
 * Feeds a RecyclerView with saved history entries and keeps those entries as one JSON string in
 * the default SharedPreferences. loadItems and saveItems are static and synchronized on the class,
 * so reads and writes from different threads run one at a time. A caller passes the list from
 * loadItems to the constructor, setItemsNewestFirst or sortByType2. onCreateViewHolder inflates
 * each row and stores the parent's context in a field, which onBindViewHolder later uses to build
 * the detail dialog that opens when a row is tapped.
 */
package app.history;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.speakingtimer.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.Logger;
import app.util.TimeFormatter;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder>
{
    /**
     * This is the same list object the caller passed in, and setItemsNewestFirst and sortByType2
     * reorder it in place, so the caller sees the new order too.
     */
    private ArrayList<HistoryItem> items; //for RecyclerView of history list items
    /**
     * Set in onCreateViewHolder, so it is non-null by the time any row is bound and clicked.
     */
    Context context;
    private static String LOG_TAG = "[HistoryAdapter] ";
    public static int lastPosition;

    public HistoryAdapter(ArrayList items) {
        this.items = items;
    }

    /**
     * An absent or empty preference yields an empty list, and if Gson throws while parsing, the
     * error is logged and the empty list made at the start is returned instead.
     */
    public static synchronized ArrayList<HistoryItem> loadItems(Context context, String preferenceKey) {
        SharedPreferences prefs;
        ArrayList<HistoryItem> items = new ArrayList<>();

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(preferenceKey, "");

        Gson gson = new Gson();

        if (TextUtils.isEmpty(json)) {
            items = new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // HistoryItem objects rather than untyped maps.
            Type type = new TypeToken<ArrayList<HistoryItem>>() {
            }.getType();

            try {
                items = gson.fromJson(json, type);
            } catch (Exception e) {
                AppHelper.logErrorDebug(context, "getStringArrayPref() ", e.getLocalizedMessage());
            }
        }
        return items;
    }

    public static synchronized void saveItems(Context context, String preferenceKey, ArrayList<HistoryItem> items) {
        SharedPreferences.Editor editor;
        SharedPreferences prefs;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();

        // an OutOfMemoryError while serializing stores an empty history
        try {
            String saveString = new Gson().toJson(items);
            // A null list is stored as an empty string, which loadItems reads back as an empty
            // list.
            editor.putString(preferenceKey, items == null ? "" : saveString);
        } catch (OutOfMemoryError ex) {
            editor.putString(preferenceKey, "");
        }

        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // as soon as it returns.
        editor.apply();
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        Logger.logDebug(LOG_TAG + "onBindViewHolder() holder.getAdapterPosition() : " + holder.getAdapterPosition());

        // The shown index is the holder's adapter position, so the first row shows 0.
        String indexStr = "" + (holder.getAdapterPosition());
        holder.indexText.setText(indexStr);
        holder.typeText.setText(items.get(position).type);
        holder.startTimeText.setText(items.get(position).startTime);
        // The duration is stored as a whole number of seconds in text form; for example "65"
        // becomes 65000 ms and is shown as "01:05".
        int durationInt = Integer.parseInt(items.get(position).duration);
        String forCustomTimer = TimeFormatter.formatDuration(durationInt * 1000L);
        holder.timeText.setText(forCustomTimer);
        holder.labelText.setText(items.get(position).label);
        holder.speakingText.setText(items.get(position).speakingText);
        holder.noAlertText.setText(items.get(position).noAlertReason);

        // position is captured when the row is bound, so the dialog describes the item that held
        // that position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemType;
                // Both the dialog style and the icons below pick their dark variant when
                // AppUtils.isFeatureEnabled returns true.
                AlertDialog.Builder builder = new AlertDialog.Builder(context,
                        AppUtils.isFeatureEnabled(context) ? R.style.PauseDialog_Dark : R.style.PauseDialog);
                String msg = "";
                try{
                    if (items != null && items.get(position) != null) {
                        String labelText = items.get(position).label;
                        // A missing or empty label or speaking text is shown as the none_text
                        // string rather than left blank.
                        if (labelText == null || labelText.equalsIgnoreCase("")) {
                            labelText = context.getString(R.string.none_text);
                        }

                        String speakingText = items.get(position).speakingText;
                        if (speakingText == null || speakingText.equalsIgnoreCase("")) {
                            speakingText = context.getString(R.string.none_text);
                        }

                        String noAlert = items.get(position).noAlertReason;
                        boolean hasNoAlert = false;
                        if (noAlert != null && !noAlert.equalsIgnoreCase("")) {
                            hasNoAlert = true;
                        }

                        itemType = items.get(position).type;
                        // A type equal to the custom_interval string, ignoring case, gets the
                        // repeat icon, and any other type gets the alarm-off icon.
                        if (itemType.equalsIgnoreCase(context.getString(R.string.custom_interval))) {
                            builder.setIcon(AppUtils.isFeatureEnabled(context) ? R.drawable.ic_repeat_white_24dp : R.drawable.ic_repeat_black_24dp);
                        } else {
                            builder.setIcon(AppUtils.isFeatureEnabled(context) ? R.drawable.ic_alarm_off_white_24dp : R.drawable.ic_alarm_off_24dp);
                        }

                        builder.setTitle(itemType);

                        // Start time, end time, label and speaking text go on separate lines, and
                        // the no-alert reason follows after a blank line only when it is
                        // non-empty.
                        msg = context.getString(R.string.start_time)
                                + ": " + items.get(position).startTime + "\n"
                                + context.getString(R.string.end_time)
                                + ": " + items.get(position).endTime + "\n"
                                + context.getString(R.string.label)
                                + ": " + labelText + "\n"
                                + context.getString(R.string.speaking_text)
                                + ": " + speakingText
                                + (hasNoAlert ? "\n\n" + noAlert : "");
                    } else {
                        // With no list or no item at this position, no dialog is shown.
                        return;
                    }
                } catch (Exception e) {
                    // After an error the dialog is still shown, with an empty message, because msg
                    // is only assigned at the end of the try block.
                    AppUtils.showError(context, "HistoryAdapter onBindViewHolder " + e.getMessage());
                }

                builder.setMessage(msg);

                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                Dialog dlg = builder.create();
                if (!dlg.isShowing()) {
                    dlg.show();
                }
            }
        });
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_history_item, parent, false);

        context = parent.getContext();
        HistoryViewHolder aHolder = new HistoryViewHolder(itemView);

        return aHolder;
    }

    /**
     * Reverses the given list in place, so its last entry is shown first, then redraws all rows.
     */
    public void setItemsNewestFirst(ArrayList<HistoryItem> items)
    {
        this.items = items;
        Collections.reverse(this.items);
        notifyDataSetChanged();
    }

    public void sortByType2(ArrayList<HistoryItem> items)
    {
        this.items = items;

        // Sorting ascending by type and then reversing leaves a descending order; for example
        // types "B", "A", "C" end as "C", "B", "A". String.compareTo makes the order
        // case-sensitive.
        Collections.sort(this.items, new Comparator<HistoryItem>()
        {
            @Override
            public int compare(HistoryItem o1, HistoryItem o2)
            {
                Logger.logDebug(LOG_TAG + "sortByType() o1.type: " + o1.type
                        + " o2.type: " + o2.type);
                return (o1.type.compareTo(o2.type));
            }
        });
        this.items = items;
        Collections.reverse(this.items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Logger.logDebug(LOG_TAG + "getItemCount() : " + (items == null ? 0 : items.size()));
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }
}
