/*
 * Drives the DeskClock timer screen and its TimerFragment, tagged "timers", through taps, touch
 * events, dialogs and returned activity results. Each test checks the view tree, the window flags
 * and the AppSettings singleton. Every test starts from a freshly set-up activity and ends by
 * removing all timers. The click helper idles one simulated second after each tap, so running
 * timers lose that time between steps. Digit views are read as one five-character string: hour,
 * tens of minutes, minutes, tens of seconds, seconds.
 */
package com.evtavo.speakingtimer.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtavo.speakingtimer.DeskClock;
import com.evtavo.speakingtimer.R;
import com.evtavo.timersetting.FontListActivity;
import com.evtavo.timersetting.TimerSettingsActivity;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;
import java.util.ArrayList;

import app.quitdialog.QuitConfirmDialog;
import app.renledex.RenleDex;
import app.timer.AppSettings;
import app.timer.CountdownTimer;
import grouplist.BottomListDialog;

@RunWith(RobolectricTestRunner.class)
public class TimerScreenTest {

    /**
     * A shared singleton, read and changed both by the screen and by the assertions.
     */
    private final AppSettings settings = AppSettings.getInstance();
    private ActivityController<DeskClock> controller;
    private DeskClock activity;
    private TimerFragment fragment;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(DeskClock.class).setup();
        activity = controller.get();
        // Looked up by tag so its setupFrame and timerView fields can be inspected directly.
        fragment = (TimerFragment) activity.getSupportFragmentManager().findFragmentByTag("timers");
        // Runs posts due now without moving the clock.
        idle(0);
    }

    @After
    public void removeTimers() {
        // Iterates a copy, since removeTimer changes the list.
        for (CountdownTimer timer : new ArrayList<>(settings.getTimers())) {
            settings.removeTimer(timer);
        }
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // A second of simulated time after each tap lets delayed updates land, and a running timer
        // counts down through it.
        idle(1000);
    }

    /**
     * For example, "00641" reads 0 h 06 min 41 s, 401 s in all.
     */
    private String digits(View timeView) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.timer_hour_text, R.id.timer_min10_text, R.id.timer_min_text,
                R.id.timer_sec10_text, R.id.timer_sec_text}) {
            text.append(((TextView) timeView.findViewById(id)).getText());
        }
        return text.toString();
    }

    private ImageView fab() {
        return activity.findViewById(R.id.fab);
    }

    private int fabIcon() {
        // Compares by the resource the drawable was created from, since the icon changes with the
        // timer state.
        return shadowOf(fab().getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsEmptySetupWithButtonsGroupsAndPlay() {
        assertEquals(View.VISIBLE, fragment.setupFrame.getVisibility());
        assertEquals(View.GONE, fragment.timerView.getVisibility());
        assertEquals("00000", digits(fragment.setupFrame));
        for (int id : new int[]{R.id.timer_plus_10s_button, R.id.timer_plus_30s_button,
                R.id.timer_plus_1_button, R.id.timer_plus_2_button}) {
            assertTrue(view(id).isShown());
        }
        RecyclerView groups = (RecyclerView) view(R.id.recycler_view);
        assertEquals(settings.getLapRecords().size(), groups.getAdapter().getItemCount());
        assertTrue(fab().isShown());
        // With no time set, the button offers to pick a time.
        assertEquals(R.drawable.ic_fab_pick_time, fabIcon());
    }

    @Test
    public void enteredTimeRunsPausesResumesAndResets() {
        // On the empty setup the button opens a time dialog, closed here so digits can be entered
        // by hand.
        fab().performClick();
        idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        View second = fragment.setupFrame.findViewById(R.id.timer_sec_text);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Dragging
        // the seconds digit up from y 60 to 20 adds one second.
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 60, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 20, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 20, 0));
        assertEquals("00001", digits(fragment.setupFrame));
        // a tap that does not move after that swipe changes no digit
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 60, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 60, 0));
        assertEquals("00001", digits(fragment.setupFrame));
        // After these four taps the setup reads 6 min 41 s, which is 401 s.
        click(R.id.timer_plus_10s_button);
        click(R.id.timer_plus_30s_button);
        click(R.id.timer_plus_1_button);
        click(R.id.timer_plus_2_button);
        assertEquals("00641", digits(fragment.setupFrame));
        // Once a time is set, the button becomes start.
        assertEquals(R.drawable.ic_fab_start, fabIcon());

        fab().performClick();
        idle(2000);
        assertEquals(View.VISIBLE, fragment.timerView.getVisibility());
        CountdownTimer timer = settings.getTimers().get(0);
        assertTrue(timer.isRunning());
        // Rounds the remaining milliseconds up to whole seconds, e.g. 399001 ms becomes 400 s.
        // Anything below 401 shows the countdown has begun.
        long seconds = (timer.getRemainingTime() + 999) / 1000;
        assertTrue(seconds < 401);
        assertTrue(((TextView) view(R.id.tv_end_time)).getText().toString().startsWith("Expires at "));
        assertTrue(((TextView) view(R.id.tv_start_time)).getText().toString().startsWith("Silenced at: "));
        assertEquals(R.drawable.ic_play_pause, fabIcon());
        // A leading hour digit 0 is followed by minutes and seconds, e.g. 400 s gives "00640".
        assertEquals(String.format("0%02d%02d", seconds / 60, seconds % 60), digits(view(R.id.timer_time_view)));

        click(R.id.timer_plus_30s_button);
        click(R.id.timer_plus_1_button);
        // On a running timer, +30 s and +1 add 90 s to its length: 401000 + 90000 = 491000 ms.
        assertEquals(401000 + 90000, settings.getTimers().get(0).getLength());

        fab().performClick();
        idle(1000);
        assertTrue(settings.getTimers().get(0).isPaused());
        // Either pause icon, the still one or the animated one, is accepted.
        assertTrue(fabIcon() == R.drawable.ic_pause_play || fabIcon() == R.drawable.ic_pause_play_animation);
        fab().performClick();
        idle(1000);
        assertTrue(settings.getTimers().get(0).isRunning());

        click(R.id.timer_reset_ib);
        assertTrue(settings.getTimers().get(0).isReset());
        // Reset restores the length set at the start, 401000 ms, not the 491000 ms it grew to.
        assertEquals(401000, settings.getTimers().get(0).getRemainingTime());
        // A second reset on a timer already reset removes it and brings back the setup.
        click(R.id.timer_reset_ib);
        assertFalse(settings.hasTimers());
        assertEquals(View.VISIBLE, fragment.setupFrame.getVisibility());
    }

    @Test
    public void severalTimersArePagedWithIndicators() {
        for (int i = 0; i < 3; i++) {
            click(R.id.timer_plus_10s_button);
            fab().performClick();
            idle(1000);
            if (i < 2) {
                // Returns to the setup so the next pass adds another timer instead of extending
                // the running one.
                fragment.showSetupView(9);
            }
        }
        assertEquals(3, settings.getTimers().size());
        ImageView first = (ImageView) view(R.id.page_indicator0);
        assertEquals(View.VISIBLE, first.getVisibility());
        // Three timers fill pages 0 to 2, so the first indicator shows as current and the fourth
        // stays hidden.
        assertEquals(R.drawable.ic_page_current, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view(R.id.page_indicator3).getVisibility());
    }

    @Test
    public void startsInCountsDownWithATone() {
        // the starts-in row's tone button (the first "Tone") and the "Tone before start" box show
        // the same setting, whichever of them is used
        ArrayList<View> found = new ArrayList<>();
        // The tone button is matched by content description and the checkbox by its text.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.timer_tone),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View tone = found.get(0);
        found.clear();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.timer_tone_before_start),
                View.FIND_VIEWS_WITH_TEXT);
        CheckBox toneBeforeStart = (CheckBox) found.get(0);
        assertTrue(tone.isSelected());
        assertTrue(toneBeforeStart.isChecked());
        // Turning the button off clears the setting and the checkbox, and the checkbox turning it
        // back on lights the button.
        tone.performClick();
        idle(0);
        assertFalse(settings.isStartsInSoundEnabled());
        assertFalse(tone.isSelected());
        assertFalse(toneBeforeStart.isChecked());
        toneBeforeStart.performClick();
        idle(0);
        assertTrue(settings.isStartsInSoundEnabled());
        assertTrue(tone.isSelected());

        view(R.id.tv_starts_in).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 sets a starts-in of 3, shown as "3 s".
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals("3", settings.getStartsInText());
        assertEquals("3 s", ((TextView) view(R.id.tv_starts_in)).getText().toString());
        view(R.id.countdown_time_tv).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 2 sets the speaking threshold to 5000.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        assertEquals(5000, settings.getSpeakingThreshold());

        click(R.id.timer_plus_30s_button);
        fab().performClick();
        idle(0);
        TextView caption = (TextView) view(R.id.tv_end_time);
        // While starting in, the timer stays reset and the end-time caption counts "Start NN",
        // e.g. "Start 03" turns to "Start 02" a second later.
        int first = Integer.parseInt(caption.getText().toString().replace("Start ", ""));
        assertTrue(first >= 2);
        assertTrue(settings.getTimers().get(0).isReset());
        idle(1000);
        assertEquals(String.format("Start %02d", first - 1), caption.getText().toString());
        // Three more seconds take the countdown past zero, and at least three tones have played by
        // then.
        idle(3000);
        assertTrue(settings.getTimers().get(0).isRunning());
        assertTrue(ShadowToneGenerator.getPlayedTones().size() >= 3);
    }

    @Test
    public void leavingDuringStartsInStopsItsCountdown() {
        settings.setStartsIn(3);
        click(R.id.timer_plus_30s_button);
        fab().performClick();
        idle(1000);
        CountdownTimer timer = settings.getTimers().get(0);
        assertTrue(timer.isReset());
        // Destroying the screen mid-countdown must cancel it: four seconds on, past the 3 s, the
        // timer is still reset.
        controller.pause().stop().destroy();
        idle(4000);
        assertTrue(settings.getTimer(timer.getId()).isReset());
    }

    @Test
    public void groupsFillTheSetupAndAreEditedAndKept() {
        RecyclerView groups = (RecyclerView) view(R.id.recycler_view);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 1000);
        // The manual layout gives rows view holders, and row 1 fills the setup with its group's 3
        // min, name and colour.
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        RenleDex tea = settings.getLapRecords().get(1);
        assertEquals("00300", digits(fragment.setupFrame));
        assertEquals(tea.getName(), fragment.setupFrame.getTimerLabel());
        assertEquals(tea.getColor(), fragment.setupFrame.getTimerColor());

        click(R.id.timer_list_ib);
        Dialog editor = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.button_dialog_submit).performClick();
        // Submitting the editor with no time set shows this toast.
        assertEquals("Set at least 1 second", ShadowToast.getTextOfLatestToast());
        click(R.id.timer_list_ib);
        editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edittext_dialog_title)).setText("Run");
        ((NumberPicker) editor.findViewById(R.id.numberPicker_minutes)).setValue(2);
        editor.findViewById(R.id.button_dialog_submit).performClick();
        int count = settings.getLapRecords().size();
        assertEquals("Run", settings.getLapRecords().get(count - 1).getName());

        // resetCache drops the in-memory copy, so the reads after it come from storage and show
        // the group was saved.
        settings.resetCache();
        assertEquals(count, settings.getLapRecords().size());
        assertEquals(120, settings.getLapRecords().get(count - 1).getSeconds());

        click(R.id.timer_deleteall_ib);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        settings.resetCache();
        // After delete-all is confirmed, no groups survive a reload.
        assertEquals(0, settings.getLapRecords().size());
    }

    private void pickFromGroupsSheet(int button, int row) {
        click(button);
        // The sheet is found by fragment tag, and its root view is the list, painted in the
        // primary colour.
        BottomListDialog sheet = (BottomListDialog) activity.getSupportFragmentManager().findFragmentByTag("bottom_list");
        RecyclerView list = (RecyclerView) sheet.getView();
        assertEquals(activity.getColor(R.color.colorPrimary), ((ColorDrawable) list.getBackground()).getColor());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle(0);
        // Picking a row dismisses the sheet.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void groupsSheetFillsTheSetupOrReplacesTheRunningTimer() {
        pickFromGroupsSheet(R.id.timer_plus_list_button, 1);
        assertEquals("00300", digits(fragment.setupFrame));
        assertEquals("Tea", ((TextView) view(R.id.label_tv)).getText().toString());

        fab().performClick();
        idle(1000);
        assertEquals(View.VISIBLE, fragment.timerView.getVisibility());
        assertFalse(((android.view.ViewGroup) view(R.id.vertical_view_pager)).getChildAt(0) instanceof TextView);
        // From a running timer a pick replaces it: the timer is removed and the setup shows the
        // group's 7 min.
        pickFromGroupsSheet(R.id.list_menu_ib, 2);
        assertFalse(settings.hasTimers());
        assertEquals(View.VISIBLE, fragment.setupFrame.getVisibility());
        assertEquals("00700", digits(fragment.setupFrame));
    }

    @Test
    public void colourAndFontAreChosenAndKept() throws Exception {
        click(R.id.timer_color_ib);
        ColorPickerDialog picker = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("timer_color");
        // The picker's listener is private, so it is read by reflection to deliver a colour as the
        // picker would.
        java.lang.reflect.Field listener = ColorPickerDialog.class.getDeclaredField("colorPickerDialogListener");
        listener.setAccessible(true);
        ((com.jaredrummler.android.colorpicker.ColorPickerDialogListener) listener.get(picker)).onColorSelected(0, 0xFF00FF00);
        assertEquals(0xFF00FF00, settings.getTimerColor());
        TextView digit = fragment.setupFrame.findViewById(R.id.timer_sec_text);
        assertEquals(0xFF00FF00, digit.getCurrentTextColor());

        click(R.id.timer_font_ib);
        // The font list is started for a result, and its result intent is handed back to the timer
        // screen by hand.
        Intent fontIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FontListActivity.class.getName(), fontIntent.getComponent().getClassName());
        FontListActivity fonts = Robolectric.buildActivity(FontListActivity.class, fontIntent).setup().get();
        // Tapping position 6 finishes the list with that font index, which the timer screen stores
        // and applies to the digits.
        findList(fonts).performItemClick(null, 6, 6);
        assertTrue(fonts.isFinishing());
        shadowOf(activity).receiveResult(fontIntent, Activity.RESULT_OK, shadowOf(fonts).getResultIntent());
        idle(0);
        assertEquals(6, settings.getTimerDigits());
        assertEquals(font.FontManager.getInstance().getTypeface(6), digit.getTypeface());
    }

    private static android.widget.ListView findList(Activity activity) {
        // The font list's content is a single ListView as first child.
        return (android.widget.ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void togglesChangeTheWindowTheSettingsAndTheirIcons() {
        View keepScreen = view(R.id.timer_keep_screen_ib);
        assertTrue(settings.isKeepScreenOn());
        assertTrue(keepScreen.isSelected());
        click(R.id.timer_plus_10s_button);
        fab().performClick();
        idle(1000);
        int flags = activity.getWindow().getAttributes().flags;
        // A running timer with keep-screen-on set holds the screen on through the window flag.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // a paused timer lets the screen sleep, also when its page is dragged
        fab().performClick();
        idle(1000);
        assertTrue(settings.getTimers().get(0).isPaused());
        ViewPager pager = (ViewPager) view(R.id.vertical_view_pager);
        // A fake drag of the pager must not bring the flag back while the timer is paused.
        pager.beginFakeDrag();
        pager.endFakeDrag();
        idle(1000);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        keepScreen.performClick();
        idle(0);
        assertFalse(settings.isKeepScreenOn());
        assertFalse(keepScreen.isSelected());

        click(R.id.timer_mute_ib);
        assertTrue(settings.isMuted());
        assertTrue(view(R.id.timer_mute_ib).isSelected());

        click(R.id.timer_top_toggle_ib);
        assertFalse(settings.isTopControlVisible());
        assertEquals(View.VISIBLE, view(R.id.timer_top_show_ib).getVisibility());

        boolean shown = view(R.id.timer_info_layout).getVisibility() == View.VISIBLE;
        click(R.id.more_ib);
        // The more button toggles the info panel between visible and invisible.
        assertEquals(shown ? View.INVISIBLE : View.VISIBLE, view(R.id.timer_info_layout).getVisibility());
    }

    @Test
    public void backAsksBeforeLeavingAndStopsTimersWhenChecked() {
        click(R.id.timer_plus_10s_button);
        fab().performClick();
        idle(500);
        // Back with a timer running opens the quit dialog tagged "quit", and cancel keeps the
        // activity open.
        activity.onBackPressed();
        idle(0);
        QuitConfirmDialog quit = (QuitConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("quit");
        quit.getView().findViewById(R.id.cancel_btn).performClick();
        idle(0);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle(0);
        quit = (QuitConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("quit");
        // Rate opens the app's store page.
        quit.getView().findViewById(R.id.rate_btn).performClick();
        idle(0);
        assertEquals("market://details?id=com.evtavo.speakingtimer", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        idle(0);
        quit = (QuitConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("quit");
        ((android.widget.CheckBox) quit.getView().findViewById(R.id.cb_end_all)).setChecked(true);
        // With end-all checked, OK finishes the activity and resets its timers.
        quit.getView().findViewById(R.id.ok_btn).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        assertTrue(settings.getTimers().get(0).isReset());
    }

    @Test
    public void settingsButtonOpensSettingsAndRefreshesOnReturn() {
        click(R.id.timer_settings_ib);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TimerSettingsActivity.class.getName(), intent.getComponent().getClassName());
        settings.setStartsIn(5);
        // Returning from settings, even with no result data, refreshes the starts-in caption: 5
        // shows as "5 s".
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        idle(0);
        assertEquals("5 s", ((TextView) view(R.id.tv_starts_in)).getText().toString());
    }

    @Test
    public void menuLeadsToHistoryAndRemoveAds() {
        // The menu items launch the history screen and the remove-ads subscription screen.
        shadowOf(activity).clickMenuItem(R.id.action_history);
        assertEquals("com.evtavo.history.HistoryActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        assertEquals("com.evtavo.feature.inapp.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
