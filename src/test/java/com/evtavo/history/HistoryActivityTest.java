/*
 * Checks the history screen against events recorded by running timers through AppSettings.
 * HistoryAdapter.loadItems and saveItems read and write the entries in default SharedPreferences
 * under "history_key". The entries are stored oldest first while the screen lists them newest
 * first, so with five entries stored item i shows on row 4 - i. Tests lay the RecyclerView out by
 * hand so every row has a view holder, then read row fields and drive the detail and delete
 * dialogs. A shadow makes loading throw OutOfMemoryError.
 */
package com.evtavo.history;

import static app.timer.TimerTestSupport.deliverServices;
import static app.timer.TimerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.speakingtimer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.history.HistoryAdapter;
import app.history.HistoryItem;
import app.timer.AppSettings;
import app.timer.CountdownTimer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HistoryActivityTest {

    /**
     * A process-wide singleton, so timers created in one test stay until tearDown removes them.
     */
    private final AppSettings settings = AppSettings.getInstance();

    @After
    public void tearDown() {
        // Iterates a copy because removeTimer changes the settings' timer list.
        for (CountdownTimer timer : new ArrayList<>(settings.getTimers())) {
            settings.removeTimer(timer);
        }
    }

    /** Runs and resets two timers as the timer screen does, the first paused on the way. */
    private List<HistoryItem> runTwoTimers() throws Exception {
        // Lengths are in milliseconds: 5000 shows as "05" and 90000 as "01:30" in the list.
        CountdownTimer tea = settings.createTimer(5000, "tea", 0, false);
        settings.startTimerNow(tea);
        deliverServices();
        // The second of simulated time lets the tea timer run before it is paused.
        idle(1000);
        settings.pauseTimer(settings.getTimer(tea.getId()));
        settings.resetTimer(settings.getTimer(tea.getId()), R.string.app_name);
        CountdownTimer eggs = settings.createTimer(90000, "eggs", 0, false);
        settings.startTimerNow(eggs);
        // Tea records three events (started, paused, reset) and eggs two (started, reset), hence
        // the wait for five.
        settings.resetTimer(settings.getTimer(eggs.getId()), R.string.app_name);
        // Recording may finish after the calls return, so this polls until all five entries are
        // stored.
        assertTrue(waitFor(() -> stored().size() == 5, 5000));
        return stored();
    }

    private static List<HistoryItem> stored() {
        return HistoryAdapter.loadItems(RuntimeEnvironment.getApplication(), "history_key");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static HistoryActivity open() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle(0);
        return activity;
    }

    private static RecyclerView list(HistoryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // measure(0, 0) passes UNSPECIFIED specs. The 1000 by 3000 layout then binds every row,
        // since findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static List<String> types(HistoryActivity activity) {
        RecyclerView list = list(activity);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(text(list, i, R.id.type));
        }
        return types;
    }

    private static AlertDialog clickDelete(HistoryActivity activity) {
        // The floating button asks for confirmation before deleting, and the caller presses one of
        // the dialog's buttons.
        activity.findViewById(R.id.fab).performClick();
        idle(0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsRecordedEventsNewestFirstAndNothingWhenEmpty() throws Exception {
        assertEquals(0, list(open()).getAdapter().getItemCount());

        List<HistoryItem> items = runTwoTimers();
        HistoryActivity activity = open();
        // Newest first: eggs reset, eggs started, tea reset, tea paused, tea started.
        assertEquals(List.of("Timer reset", "Timer started", "Timer reset", "Timer paused", "Timer started"),
                types(activity));
        RecyclerView list = list(activity);
        // The index column counts display rows, so row 0 shows "0" though it holds stored item 4.
        assertEquals("0", text(list, 0, R.id.index));
        assertEquals(items.get(4).startTime, text(list, 0, R.id.start_time));
        assertEquals("01:30", text(list, 1, R.id.time_tv));
        assertEquals("eggs", text(list, 0, R.id.label_tv));
        // An entry with no speaking text shows an empty field here but "none" in the detail
        // dialog.
        assertEquals("", text(list, 0, R.id.speaking_text));
        assertEquals("4", text(list, 4, R.id.index));
        assertEquals("05", text(list, 4, R.id.time_tv));
        assertEquals("tea", text(list, 4, R.id.label_tv));
    }

    @Test
    public void tappingARowShowsItsDetails() throws Exception {
        List<HistoryItem> items = runTwoTimers();
        // Row 3 is the tea pause, stored item 1 (4 - 3).
        list(open()).findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Timer paused", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Start time: " + items.get(1).startTime + "\nEnd time: "
                + items.get(1).endTime + "\n"));
        // The pause came a second after the tea timer started, so this entry's end and start times
        // differ.
        assertFalse(items.get(1).endTime.equals(items.get(1).startTime));
        assertTrue(message, message.endsWith("\nLabel: tea\nSpeaking text: none"));
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
    }

    @Test
    public void sortOrdersByTypeAndRefreshReloadsNewestFirst() throws Exception {
        runTwoTimers();
        HistoryActivity activity = open();
        activity.findViewById(R.id.history_sort_by_alpa_button).performClick();
        // 700 ms lets the sort or reload finish its delayed work before the list is read.
        idle(700);
        // The sort orders by type text descending: started, then reset, then paused.
        assertEquals(List.of("Timer started", "Timer started", "Timer reset", "Timer reset", "Timer paused"),
                types(activity));
        activity.findViewById(R.id.history_refresh).performClick();
        idle(700);
        assertEquals(List.of("Timer reset", "Timer started", "Timer reset", "Timer paused", "Timer started"),
                types(activity));
    }

    @Test
    public void deleteAsksThenEmptiesStorageAndList() throws Exception {
        runTwoTimers();
        HistoryActivity activity = open();
        // after a reload the adapter holds its own list, which a delete must clear too
        activity.findViewById(R.id.history_refresh).performClick();
        // Cancel must leave both storage and the list untouched.
        clickDelete(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(5, stored().size());
        assertEquals(5, list(activity).getAdapter().getItemCount());

        clickDelete(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, stored().size());
        // Deleting leaves the key holding an empty string rather than removing it, so the null
        // default is not returned.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("history_key", null));
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHourLongEntryKeepsItsZeroMinutes() {
        HistoryAdapter.saveItems(RuntimeEnvironment.getApplication(), "history_key",
                new ArrayList<>(List.of(new HistoryItem("Timer started", "3605", "01/02 10:00:00", "bread", ""))));
        // Here the stored length is in seconds: 3605 is 1 h 0 min 5 s, shown with its zero
        // minutes.
        assertEquals("01:00:05", text(list(open()), 0, R.id.time_tv));
    }

    /** A history too large to load, as the out-of-memory path meets it. */
    @Implements(HistoryAdapter.class)
    public static class ShadowHistoryTooLarge {
        /**
         * Replaces loadItems for the test below, and the throw sends the activity down its
         * out-of-memory path.
         */
        @Implementation
        protected static ArrayList<HistoryItem> loadItems(Context context, String preferenceKey) {
            throw new OutOfMemoryError();
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument app.history, which the HistoryAdapter
     * shadow needs in order to take effect.
     */
    @Test
    @Config(shadows = ShadowHistoryTooLarge.class, instrumentedPackages = "app.history")
    public void historyTooLargeToLoadIsWipedWhenTheUserAgrees() {
        HistoryAdapter.saveItems(RuntimeEnvironment.getApplication(), "history_key",
                new ArrayList<>(List.of(new HistoryItem("Timer started", "5", "01/02 10:00:00", "tea", ""))));
        HistoryActivity activity = open();
        // The failed load shows a dialog with the out-of-memory message instead of the list.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.title_activity_history_oom),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("history_key", null));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());

        // the delete button wipes it too on this screen, which has no list
        HistoryAdapter.saveItems(activity, "history_key",
                new ArrayList<>(List.of(new HistoryItem("Timer started", "5", "01/02 10:00:00", "tea", ""))));
        clickDelete(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("history_key", null));
    }

    @Test
    public void upGoesToTheTimerScreen() {
        HistoryActivity activity = open();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // Up is declared to lead to DeskClock.
        assertEquals(new ComponentName(activity, "com.evtavo.speakingtimer.DeskClock"),
                activity.getSupportParentActivityIntent().getComponent());
        // handled only when the up intent resolves; Robolectric's task manager does not carry it out
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    }
}
