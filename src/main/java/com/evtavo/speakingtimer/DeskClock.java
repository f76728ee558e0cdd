/*
 * Hosts a single timer page and forwards the shared play button and the left and right buttons to
 * it. The page is added once under a fixed tag, then looked up by that tag on every click, redraw
 * and key press, so a page restored after recreation is found the same way. Pages request redraws
 * with FabContainer flags, which updateFab applies in a fixed order. Back opens a quit dialog
 * whose answer can reset running timers, close the screen or open the store listing.
 */
package com.evtavo.speakingtimer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavo.feature.inapp.MainActivity;
import com.evtavo.history.HistoryActivity;
import com.evtavo.speakingtimer.timer.TimerFragment;

import java.util.ArrayList;

import app.quitdialog.QuitConfirmDialog;
import app.timer.AppSettings;
import app.timer.CountdownTimer;
import app.util.AdManager;
import app.util.AppHelper;

/**
 * The main screen: hosts the timer page and draws the play button and the left and right buttons
 * for it. Back asks before the app is left.
 */
public class DeskClock extends AppCompatActivity implements FabContainer {

    /**
     * The tag used both to add the page and to find it again in getPage.
     */
    private static final String TIMER_FRAGMENT_TAG = "timers";

    private ImageView fab;
    private Button leftButton;
    private Button rightButton;
    /** The quit sheet's content, made and given its ad once, so the sheet opens at once. */
    private View endDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desk_clock);

        fab = findViewById(R.id.fab);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        fab.setOnClickListener(view -> getPage().onFabClick(fab));
        leftButton.setOnClickListener(view -> getPage().onDelete(leftButton));
        rightButton.setOnClickListener(view -> getPage().onAddMinute(rightButton));

        // A restored activity gets its page back from the fragment manager, so adding it again
        // would put a second page under the same tag; commitNow attaches the page synchronously,
        // so it exists before onStart's redraw.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new TimerFragment(), TIMER_FRAGMENT_TAG)
                    .commitNow();
        }

        // No parent is passed, so the view has no layout params until the quit sheet attaches it.
        endDialogView = getLayoutInflater().inflate(R.layout.z_custom_bottom_end_dialog, null, false);
        AdManager.showAds2(this, endDialogView);
    }

    private BaseFragment getPage() {
        return (BaseFragment) getSupportFragmentManager().findFragmentByTag(TIMER_FRAGMENT_TAG);
    }

    public View getEndDialogView() {
        return endDialogView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppSettings.getInstance().setForeground(true);
        // 1 | 8 = 9: the masked play-button value is 1, a plain redraw rather than the morph (3),
        // and the left and right buttons are set up afresh.
        updateFab(FAB_IMMEDIATE | BUTTONS_IMMEDIATE);
    }

    @Override
    protected void onStop() {
        AppSettings.getInstance().setForeground(false);
        super.onStop();
    }

    /**
     * Redraws what the flags ask for, once the page has its views.
     */
    @Override
    public void updateFab(int updateTypes) {
        BaseFragment page = getPage();
        // Until the page has created its views there is nothing to draw into, so the request is
        // dropped, not queued.
        if (page == null || page.getView() == null) {
            return;
        }
        if ((updateTypes & FAB_AND_BUTTONS_HIDE) != 0) {
            fab.setVisibility(View.INVISIBLE);
            leftButton.setVisibility(View.INVISIBLE);
            rightButton.setVisibility(View.INVISIBLE);
        }
        // The low two bits choose the play-button redraw: 3 animates, 1 or 2 redraw plainly, 0
        // leaves it alone. For example, FAB_SHRINK_AND_EXPAND | BUTTONS_DISABLE = 34 masks to 2, a
        // plain redraw.
        int fabUpdate = updateTypes & FAB_ANIMATION_MASK;
        if (fabUpdate == FAB_MORPH) {
            page.animatePlayButton(fab);
        } else if (fabUpdate != 0) {
            page.updateFab(fab);
        }
        if ((updateTypes & FAB_REQUEST_FOCUS) != 0) {
            fab.requestFocus();
        }
        // The buttons are enabled before setupButtons runs, so the page can disable one again.
        // BUTTONS_DISABLE is checked afterwards and wins when both flags are set.
        if ((updateTypes & BUTTONS_IMMEDIATE) != 0) {
            leftButton.setEnabled(true);
            rightButton.setEnabled(true);
            page.setupButtons(leftButton, rightButton);
        }
        if ((updateTypes & BUTTONS_DISABLE) != 0) {
            leftButton.setEnabled(false);
            rightButton.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseFragment page = getPage();
        // && binds tighter than ||, so the page sees the key first, and the activity's default
        // handling runs only when there is no page or the page declines the key.
        return page != null && page.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action: the activity finishes only through the dialog's ok
        // action.
        final QuitConfirmDialog dialog = new QuitConfirmDialog();
        dialog.setListener(new QuitConfirmDialog.ActionListener() {
            @Override
            public void onAction(String action) {
                // Every action closes the dialog first; actions other than ok and rate do nothing
                // more.
                dialog.dismiss();
                if ("ok".equals(action)) {
                    // Resetting running timers on quit is a stored setting that is off by default.
                    if (AppHelper.getBoolean2("key_stop_all_when_quit", false, DeskClock.this)) {
                        stopAllTimers();
                    }
                    finish();
                } else if ("rate".equals(action)) {
                    openStorePage();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "quit");
    }

    private void stopAllTimers() {
        // The loop walks a copy, so it does not rely on the live list staying unchanged while
        // timers are reset.
        for (CountdownTimer timer : new ArrayList<>(AppSettings.getInstance().getTimers())) {
            if (!timer.isReset()) {
                AppSettings.getInstance().resetTimer(timer, R.string.label_deskclock);
            }
        }
    }

    private void openStorePage() {
        try {
            // The store app's link is tried first; when no app can handle it, the same listing
            // opens as a web page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.desk_clock, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_history) {
            startActivity(HistoryActivity.createIntent(this));
            return true;
        }
        if (item.getItemId() == R.id.action_remove_ads) {
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
