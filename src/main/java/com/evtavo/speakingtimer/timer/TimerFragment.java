/*
 * Drives the timers screen, which shows either a setup frame for entering a duration or a pager of
 * existing timers; currentView records which of the two is showing. Clicks, FAB callbacks and
 * dialog listeners act through AppSettings on the timer at the pager's current page, and the
 * screen then redraws through requestUpdate and TimerListener's change callbacks. Moving between
 * the two views goes through swapView, and its animation listeners call showTimerView or
 * showSetupView at the midpoint. While the timer view shows, TickRunnable repaints the running
 * time about every 20 ms. An optional pre-start CountDownTimer beeps down the seconds before a
 * timer starts.
 */
package com.evtavo.speakingtimer.timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtavo.speakingtimer.AnimationUtil;
import com.evtavo.speakingtimer.BaseFragment;
import com.evtavo.speakingtimer.DeskClock;
import com.evtavo.speakingtimer.DeskClockApplication;
import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.Utils;
import com.evtavo.timersetting.FontListActivity;
import com.evtavo.timersetting.TimerDialogs;
import com.evtavo.timersetting.TimerSettingsActivity;
import com.evtavo.timersetting.custom.TimerTimeDownView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import app.timer.AccessibilityText;
import app.timer.AppSettings;
import app.timer.ChangeListener;
import app.timer.CountdownTimer;
import app.timer.binding.FragmentTimerBinding;
import grouplist.BottomListDialog;
import app.klaxon.IntervalKlaxon;
import app.renledex.RenleDex;
import app.renledex.RenleDexAdapter;
import app.renledex.RenleDexDialogs;
import app.util.AdManager;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.Logger;
import app.util.SnackbarHelper;
import app.util.TimeFormatter;
import app.util.ViewHelper;
import ui.timer.TimerSettingsViewModel;
import uidata.UiSettings;
import events.EventTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the click listener for most buttons and dispatches on view id in onClick.
 */
public final class TimerFragment extends BaseFragment implements
        View.OnClickListener
{

    private static final String LOG_TAG = "[" + TimerFragment.class.getSimpleName() + "]";

    /**
     * A single shared instance, so stopTicking can remove the posted callbacks by identity from
     * both views they were posted to.
     */
    private final Runnable tickRunnable = new TickRunnable();

    private Context context;
    private FragmentTimerBinding binding;
    private final ChangeListener changeListener = new TimerListener();
    /**
     * The view pager containing the timer vertical list view.
     */
    private ViewPager pager;
    /**
     * Created in onCreateView and also registered as an AppSettings change listener, so its page
     * count follows the timer list.
     */
    private TimerPagerAdapter pagerAdapter;

    /**
     * The UI containing elapsed time, buttons, etc for a running timer.
     */
    private TimerTimeDownView runningTimeView;

    /**
     * The view containing the running timers.
     */
    View timerView;

    /**
     * The view containing the timer setup UI.
     */
    TimerTimeDownView setupFrame;

    /**
     * Set to timerView or setupFrame by showTimerView and showSetupView, first during onStart.
     * Click handlers and updatePlayIcon compare it by identity and do nothing when it matches
     * neither view. During a swap it still names the outgoing view until the fade-out ends.
     */
    View currentView;
    /**
     * Four dots filled from indicatorStates. A state of 0 hides a dot.
     */
    private ImageView[] pageIndicators;
    /**
     * Setup state saved in onSaveInstanceState or read back in onCreateView; onStart restores it into setupFrame and clears it,
     * and showTimerView drops it.
     */
    private Serializable setupInput;
    /**
     * True only inside togglePlay's setup branch while a new timer is created. onTimerAdded checks
     * it and skips its immediate FAB and button refresh; the swap to the timer view refreshes them
     * afterwards.
     */
    private boolean creatingTimer;
    private LinearLayout controlLayout;
    private View settingsLayout;
    private TextView labelText;
    private TextView plus10sButton;
    private TextView plus30sButton;
    private TextView plus1Button;
    private TextView plus2Button;
    private AppCompatImageButton keepScreenButton;
    private AppCompatImageButton listButton;
    private AppCompatImageButton deleteAllButton;
    private ViewGroup infoLayout;
    /**
     * Whether the info panel is visible. It is loaded from and saved to preferences under
     * show_info_layout, with shown as the default.
     */
    boolean showInfoLayout = false;
    View showLessLayout;
    /**
     * Pre-start countdown created by startCountdown. It is cancelled and nulled when a new
     * countdown starts, when a timer is started directly or reset, on the reset button, and on any
     * updateEndTime call with isForce false.
     */
    private CountDownTimer countDownTimer;
    private TextView endTimeText;
    private AppCompatImageButton colorButton;
    private RecyclerView groupRecycler;
    private RenleDexAdapter groupAdapter;
    /**
     * Set by loadInterstitialAd's callbacks. It stays null until a load succeeds and goes back to
     * null on a failed load.
     */
    private InterstitialAd interstitialAd;
    private View adView;
    private TimerSettingsViewModel viewModel;

    /**
     * Built once and reused for each interstitial load.
     */
    private final AdRequest adRequest = new AdRequest.Builder().build();

    private final PageChangeListener pageListener = new PageChangeListener();

    private AppCompatImageButton topToggleButton;
    private AppCompatImageButton topShowButton;
    private View topControlLayout;
    private AppCompatImageButton muteButton;


    /**
     * Computes the drawable for each of pageIndicatorCount dots, where 0 means hidden. A window of
     * up to pageIndicatorCount pages is centred on position and clamped to the page range. The end
     * dots become more-before or more-after arrows when pages lie outside the window, and the
     * current page gets the current drawable. Example: position 5 with 4 dots and 10 pages gives
     * the window 3..6 and the states more-before, page, current, more-after.
     */
    static int[] indicatorStates(int position, int pageIndicatorCount, int pageCount) {
        final int pagerCount = Math.min(pageIndicatorCount, pageCount);
        int firstVisiblePage = position - pagerCount / 2;
        int lastVisiblePage = firstVisiblePage + pagerCount - 1;
        // Near the last page, the window is shifted back so it ends exactly on the last page.
        if (lastVisiblePage >= pageCount) {
            lastVisiblePage = pageCount - 1;
            firstVisiblePage = lastVisiblePage - pagerCount + 1;
        }
        // Near the first page, or when there are fewer pages than dots, the window is pinned to
        // start at page 0.
        if (firstVisiblePage < 0) {
            firstVisiblePage = 0;
            lastVisiblePage = pagerCount - 1;
        }
        final int[] states = new int[pageIndicatorCount];
        Arrays.fill(states, 0);
        // With zero or one page, every dot stays 0 and is hidden.
        if (pagerCount < 2) {
            return states;
        }
        Arrays.fill(states, 0, pagerCount, R.drawable.ic_page);
        if (firstVisiblePage > 0) {
            states[0] = R.drawable.ic_page_more_before;
        }
        if (lastVisiblePage < pageCount - 1) {
            states[pagerCount - 1] = R.drawable.ic_page_more_after;
        }
        // Written last, so the current dot replaces an arrow that lands on the same slot; this can
        // happen when only two dots are available.
        states[position - firstVisiblePage] = R.drawable.ic_page_current;
        return states;
    }


    /**
     * Passes the timers page type to BaseFragment.
     */
    public TimerFragment() {
        super(UiSettings.PageType.TIMERS);
    }


    /**
     * Builds an intent for the main activity with the setup extra. onStart reads and removes that
     * extra to open the setup frame.
     */
    public static Intent newSetupIntent(Context context) {
        return new Intent(context, DeskClock.class).putExtra(
                "com.evtavo.speakingtimer.action.TIMER_SETUP", true);
    }

    /**
     * Keeps the window's keep-screen-on flag set only while the setting is on and timers are not
     * paused, and clears it otherwise. Exceptions, such as requireActivity throwing when the
     * fragment is detached, are logged instead of propagated.
     */
    private void updateWakeLock() {
        final boolean running = !AppSettings.getInstance().isPaused();
        final boolean screenOn = AppSettings.getInstance().isKeepScreenOn();

        try {
            if (screenOn && running) {
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                releaseWakeLock();
            }
        } catch (Exception ex) {
            AppHelper.logErrorDebug(context, LOG_TAG + "adjustWakeLock: ", ex.getMessage());
        }

    }

    /**
     * Clears the keep-screen-on flag. Failures are logged the same way as in updateWakeLock.
     */
    private void releaseWakeLock() {
        try {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {
            AppHelper.logErrorDebug(context, LOG_TAG + "releaseWakeLock: ", ex.getMessage());
        }
    }

    /**
     * Deletes a timer without leaving the timer view, which is used when other timers remain. The
     * pager fades out, the timer is removed while the pager is invisible so the page change is
     * hidden, and then the pager fades back in. The removal fires onTimerRemoved, which refreshes
     * the indicators and buttons.
     */
    private void fadeAndDelete(final CountdownTimer timer) {
        final long animationTime = UiSettings.getInstance().getFadeDuration();

        final Animator fadeOut = ObjectAnimator.ofFloat(pager, View.ALPHA, 1.0f, 0.0f);
        fadeOut.setDuration(animationTime);
        fadeOut.setInterpolator(new DecelerateInterpolator());
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AppSettings.getInstance().removeTimer(timer);
                EventTracker.logEvent(R.string.action_delete, R.string.label_deskclock);
            }
        });

        final Animator fadeIn = ObjectAnimator.ofFloat(pager, View.ALPHA, 0.0f, 1.0f);
        fadeIn.setDuration(animationTime);
        fadeIn.setInterpolator(new AccelerateInterpolator());

        final AnimatorSet animatorSet = new AnimatorSet();
        // before() chains the two fades, so fadeIn starts only after fadeOut's end listener has
        // removed the timer.
        animatorSet.play(fadeOut).before(fadeIn);
        animatorSet.start();
    }

    /**
     * Starts the animated swap to newView. The incoming view is made visible first so it gets laid
     * out, and the animation itself waits for ViewSwapPreDrawListener on the next pre-draw.
     * currentView changes only when the fade-out ends. A non-null timer is deleted at that point,
     * so callers pass the timer to remove when leaving the last timer page.
     */
    private void swapView(final View newView, final CountdownTimer timer, final boolean upward) {
        // Swapping to the view already showing does nothing, and a timer passed in that case is
        // not deleted.
        if (currentView == newView) {
            return;
        }
        final boolean toTimerView = newView == timerView;
        View incomingView;
        if (toTimerView)
            incomingView = timerView;
        else
            incomingView = setupFrame;

        incomingView.setVisibility(View.VISIBLE);

        // Buttons stay disabled through the animation until SwapAnimationEndListener requests an
        // immediate FAB and button update.
        requestUpdate(BUTTONS_DISABLE);

        final long animationTime = UiSettings.getInstance().getSlideDuration();

        final ViewTreeObserver timerViewTreeObserver = newView.getViewTreeObserver();
        timerViewTreeObserver.addOnPreDrawListener(
                new ViewSwapPreDrawListener(this, timerViewTreeObserver, upward, newView, animationTime, toTimerView, timer));
    }

    /**
     * Shows when the timer will expire, computed as wall-clock now plus the remaining time. If
     * auto-silence is set, it also shows when the alarm will be dismissed, that many milliseconds
     * after expiry. Example: 90 s remaining at 10:00:00 gives an expiry of 10:01:30, and a 60000
     * ms auto-silence gives a dismissal at 10:02:30. With isForce false, a pending pre-start
     * countdown is cancelled first. A null timer only does that cancellation.
     */
    private void updateEndTime(CountdownTimer timer, boolean isForce) {

        if (!isForce && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (timer != null) {

            long endTimeNow = System.currentTimeMillis() + timer.getRemainingTime();
            long autoSilence = AppSettings.getInstance().getAutoSilenceMillis();

            // With auto-silence off, the dismiss line keeps whatever it showed before; it is not
            // hidden here.
            if (autoSilence > 0) {
                String autoSilenceTimeFormatted = DeskClockApplication.getInstance().getString(R.string.dismiss_alarm) + ": "
                        + TimeFormatter.formatClock(autoSilence + endTimeNow);

                binding.valueText.setVisibility(View.VISIBLE);
                binding.valueText.setText(autoSilenceTimeFormatted);
            }

            String endTimeFormatted = TimeFormatter.formatClock(endTimeNow);

            endTimeText.setText(DeskClockApplication.getInstance().getString(R.string.timer_expires_at_, endTimeFormatted));

        }

    }

    /**
     * Returns the timer on the pager's current page. It returns null before onCreateView has built
     * the pager or when there are no timers. Most actions go through this lookup, so they act on
     * whatever page the user has scrolled to.
     */
    private CountdownTimer getCurrentTimer() {
        return pager != null && pagerAdapter != null && pagerAdapter.getCount() != 0 ?
                pagerAdapter.getTimerAt(pager.getCurrentItem()) : null;
    }

    private boolean hasPages() {
        return pagerAdapter != null && pagerAdapter.getCount() > 0;
    }


    /**
     * Sets up the grid of saved timer groups.
     */
    private void setupGroupList(View view) {

        groupRecycler = view.findViewById(R.id.recycler_view);
        int numberOfColumns = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numberOfColumns, GridLayoutManager.VERTICAL, false);
        groupRecycler.setLayoutManager(gridLayoutManager);

        // The grid's initial contents come from the stored records. togglePlay later replaces them
        // through setGroups with getLapHistory.
        ArrayList<RenleDex> historyArrayList = AppSettings.getInstance().getLapRecords();

        groupAdapter = new RenleDexAdapter(context, getParentFragmentManager(), historyArrayList);
        groupRecycler.setAdapter(groupAdapter);

        // On the timer page, picking a group removes the timer on the current page, if any, and
        // reopens setup filled from the group. In setup, it only refills the frame. Ticking stops
        // before the removal because the timer view is about to be hidden.
        groupAdapter.setClickListener(new RenleDexAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, RenleDex group) {

                applyInfoTint(group.getColor());

                if (currentView == timerView) {

                    CountdownTimer timer = getCurrentTimer();

                    if (timer != null) {
                        stopTicking();
                        AppSettings.getInstance().removeTimer(timer);
                    }

                    showGroupSetup(FAB_REQUEST_FOCUS, group);
                } else {
                    setupFrame.setTimerData(group);
                }

                labelText.setText(group.getName());

            }
        });

    }

    /**
     * Opens the font list for choosing the timer digits font.
     */
    private void onFontClick(View view) {
        // Passes the current digits font index to the font list. The chosen index comes back
        // through fontLauncher.
        fontLauncher.launch(FontListActivity.newIntent(requireContext(), AppSettings.getInstance().getTimerDigits()));
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. A RESULT_OK result stores the chosen font index (1 when the
     * extra is missing), applies it to both time views and may show an interstitial.
     */
    ActivityResultLauncher<Intent> fontLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {

                        Intent resultIntent = result.getData();
                        int fontIndex = resultIntent.getIntExtra("selected_font_index", 1);
                        AppSettings.getInstance().setTimerDigits(fontIndex);
                        onFontChanged(fontIndex);

                        showInterstitialAd();

                    }

                }
            });

    private void onSettingsResult(ActivityResult result) {

        onSettingsChanged();

    }

    /**
     * Refreshes the settings whatever result code the settings screen returns.
     */
    ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onSettingsResult(result));

    /**
     * Refreshes the settings shown after returning from the settings screen.
     */
    private void onSettingsChanged() {

        // Pulls the updated settings into the view model that the binding presents.
        viewModel.refresh();

        showInterstitialAd();

    }

    /**
     * Applies a newly picked colour to the info checkboxes and to whichever time view is showing.
     * The running time view gets it whenever setup is not current. It then requests a FAB morph so
     * the play button is redrawn.
     */
    private void applyColor(int color) {
        applyInfoTint(color);
        if (currentView == setupFrame) {
            setupFrame.setViewColor(color);
        } else {
            runningTimeView.setViewColor(color);
        }
        requestUpdate(FAB_MORPH);
    }

    /**
     * Builds a two-state tint: checked boxes take the colour and all other states fall back to
     * white. This works because ColorStateList uses the first entry whose states match, and the
     * empty state set matches anything.
     */
    private void applyInfoTint(int color) {
        int[][] states = {{android.R.attr.state_checked}, new int[0]};
        int[] colors = {color, Color.WHITE};
        ColorStateList tintList = new ColorStateList(states, colors);
        ViewHelper.setCheckBoxTint(infoLayout, tintList);
    }

    /**
     * Makes setup the visible view at once, with no animation. It is called from onStart and by
     * SwapAnimationEndListener when a swap to setup ends. Ticking stops because the running time
     * view is hidden.
     */
    void showSetupView(int toUpdate) {
        stopTicking();
        timerView.setVisibility(View.GONE);


        setupFrame.setVisibility(View.VISIBLE);
        currentView = setupFrame;

        requestUpdate(toUpdate);
    }

    /**
     * Like showSetupView, but first loads the group into the setup frame and tints the info
     * checkboxes with the group's colour.
     */
    private void showGroupSetup(int toUpdate, RenleDex group) {
        stopTicking();

        setupFrame.setTimerData(group);

        applyInfoTint(group.getColor());
        timerView.setVisibility(View.GONE);
        setupFrame.setVisibility(View.VISIBLE);
        currentView = setupFrame;


        requestUpdate(toUpdate);
    }

    /**
     * Shows the loaded interstitial ad unless the user is ad free.
     */
    private void showInterstitialAd() {

        if (AdManager.isFreeAdsUser2(requireActivity()) == false) {
            // The ad stays null until loadInterstitialAd's callback delivers one, so nothing is
            // shown before the first successful load.
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
            }
        }

    }

    /**
     * Clears setupInput so onStart does not restore old setup state over a running timer.
     */
    void showTimerView(int toUpdate) {
        // Cleared before the view switch, so a later onStart follows the timer list instead of the
        // saved setup state.
        setupInput = null;
        timerView.setVisibility(View.VISIBLE);
        setupFrame.setVisibility(View.GONE);
        currentView = timerView;

        requestUpdate(toUpdate);
        // Called from onStart, from the pager restore path and when a swap to the timer view ends.
        // Ticking starts only once the view is visible.
        startTicking();
    }


    /**
     * Starts the pre-start countdown. It ticks once a second to show the remaining seconds in the
     * caption and, unless muted or disabled, beeps. On finish it starts whichever timer is on the
     * current page at that moment, shows that timer's end time and plays the timer sound.
     */
    private CountDownTimer startCountdown() {

        // The setting is stored as text and parsed here. togglePlay compares it with "0" to decide
        // whether a countdown is used at all.
        int startsInSeconds = Integer.parseInt(AppSettings.getInstance().getStartsInText());
        boolean startsInSound = AppSettings.getInstance().isStartsInSoundEnabled();

        // A fresh tone generator is created per countdown, at volume 100 on the music stream.
        // onFinish releases it.
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        String startText = getString(R.string.timer_start);

        // Only one countdown may be pending, so an earlier one is cancelled before this one
        // replaces the field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }


        // The extra 10 ms keeps the first tick at the full count. For example, a starts-in of 3
        // gives 3010 ms, whose ticks read 03, 02 and 01 before finish, whereas exactly 3000 ms
        // could already read 02 on the first tick.
        countDownTimer = new CountDownTimer(10L + startsInSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2990 ms remaining shows as 02.
                long seconds = millisUntilFinished / 1000;

                String timeFormatted = String.format("%02d", seconds);

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        showCaption(startText, timeFormatted);

                    }
                });

                // Mute is read on every tick, so muting mid-countdown silences the remaining
                // beeps. startsInSound was captured when the countdown was created.
                if (!AppSettings.getInstance().isMuted() && startsInSound) {

                    toneGenerator.startTone(93, 200);
                }
            }

            public void onFinish() {
                toneGenerator.release();

                // Looked up at finish time rather than captured, so it follows any page change
                // made during the countdown.
                CountdownTimer currTimer = getCurrentTimer();

                if (currTimer != null) {

                    AppSettings.getInstance().startTimerNow(currTimer);


                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {

                            showEndTime(currTimer);
                        }
                    });

                    if (!AppSettings.getInstance().isMuted() && startsInSound) {
                        // The start signal plays under the same mute and starts-in-sound checks as
                        // the beeps.
                        IntervalKlaxon.obtainSpeaker(requireActivity()).play(AppSettings.getInstance().getTimerSoundUri(), 0, false);
                    }


                } else {
                    // With no timer on the current page, the countdown caption is cleared instead.
                    requireActivity().runOnUiThread(() -> clearCaption());
                }


            }

            private void showEndTime(CountdownTimer timer) {

                updateEndTime(timer, true);
            }

            private void clearCaption() {
                binding.captionText.setText("");
            }

            private void showCaption(String startText, String timeFormatted) {
                binding.captionText.setText(startText + " " + timeFormatted);

            }

        }.start();

        return countDownTimer;

    }

    /**
     * Restarts the repaint loop and refreshes the screen-on flag. Stopping first removes ticks
     * posted by earlier calls, so repeated calls do not add loops.
     */
    private void startTicking() {
        stopTicking();
        pager.post(tickRunnable);
        timerView.post(tickRunnable);
        updateWakeLock();
    }

    /**
     * Removes pending ticks from both views they may be posted to and always drops the
     * keep-screen-on flag, so the screen can sleep whenever ticking stops.
     */
    private void stopTicking() {
        pager.removeCallbacks(tickRunnable);
        timerView.removeCallbacks(tickRunnable);
        releaseWakeLock();
    }




    /**
     * Starts, pauses or resets the current timer, or creates a timer from the setup UI.
     */
    private void togglePlay(ImageView imageButton) {


        // On the timer page, the action depends on the current timer's state: running or counting
        // down pauses it, reset or paused starts it, and missed or expired resets it.
        if (currentView == timerView) {
            final CountdownTimer timer = getCurrentTimer();  // uses currentView.

            if (timer == null) {
                return;
            }

            // Announcements use the button's context when there is one, and otherwise the attached
            // context.
            Context context = (imageButton != null ? imageButton.getContext() : null);

            if (context == null) {
                context = this.context;
            }

            // Read before the state change, so the announcement reports the time left at the
            // moment of the tap.
            final long timeRemaining = timer.getRemainingTime();


            switch (timer.getState()) {
                case RUNNING:
                case COUNTDOWN:

                    AppSettings.getInstance().pauseTimer(timer);
                    EventTracker.logEvent(R.string.action_stop, R.string.label_deskclock);

                    if (timeRemaining > 0) {
                        timerView.announceForAccessibility(
                                AccessibilityText.formatDuration(
                                        context, R.string.timer_accessibility_stopped, timeRemaining, true));

                    }

                    break;

                case RESET:
                case PAUSED:


                    // Only a timer starting from reset gets the pre-start countdown, and resuming
                    // a paused timer starts at once. The countdown does not hold this timer: it
                    // starts whatever is on the current page when it finishes.
                    if (!"0".equals(AppSettings.getInstance().getStartsInText()) && timer.getState() == CountdownTimer.State.RESET) {
                        countDownTimer = startCountdown();

                    } else {

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        AppSettings.getInstance().startTimerNow(timer);


                    }


                    viewModel.setAlertDismissed(true);

                    // With a countdown pending, the end time shown counts from now and ignores the
                    // countdown delay. onFinish recomputes it after the start.
                    updateEndTime(timer, true);
                    EventTracker.logEvent(R.string.action_start, R.string.label_deskclock);

                    if (timeRemaining > 0) {
                        timerView.announceForAccessibility(
                                AccessibilityText.formatDuration(
                                        context, R.string.timer_accessibility_started, timeRemaining, true));
                    }

                    break;

                // An expired or missed timer is only reset here, not restarted, and any pending
                // countdown is dropped.
                case MISSED:
                case EXPIRED:
                    final int labelResId = R.string.label_deskclock;
                    AppSettings.getInstance().resetTimer(timer, labelResId);

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    break;
            }
        } else if (currentView == setupFrame) {

            try {

                // Setup branch: the frame's input, in milliseconds, decides between picking a time
                // and creating a timer.
                final long input = setupFrame.getTimeInMillis(); // uses setupFrame.

                // No time entered yet: let the user pick one instead.
                if (input <= 0) {
                    TimerDialogs.showTimePickerDialog(context, 0, 0L, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The picked amount arrives as which and is added to the setup input
                            // as seconds.
                            setupFrame.addTimeSeconds(which);
                        }
                    });
                    return;
                }

                creatingTimer = true;// defer requestUpdate() processing from all sources.

                // A white setup colour is replaced by the stored timer colour, the same rule
                // updatePlayIcon uses for the FAB tint.
                int setupFrameColor = setupFrame.getTimerColor();

                if (setupFrame.getTimerColor() == Color.WHITE)
                    setupFrameColor = AppSettings.getInstance().getTimerColor();

                final CountdownTimer timer = AppSettings.getInstance().createTimer(input, setupFrame.getTimerLabel(), setupFrameColor, false);

                EventTracker.logEvent(R.string.action_create, R.string.label_deskclock);

                // With a non-zero starts-in setting the new timer is not started here. The
                // countdown later starts whatever is on the current page, and setCurrentItem(0)
                // below moves the pager to the first page first.
                if (!"0".equals(AppSettings.getInstance().getStartsInText())) {
                    countDownTimer = startCountdown();

                } else {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    AppSettings.getInstance().startTimerNow(timer);
                    updateEndTime(timer, true);

                }


                viewModel.setAlertDismissed(true);
                EventTracker.logEvent(R.string.action_start, R.string.label_deskclock);
                AppHelper.logSpeakingTimer("[\ud0c0\uc774\uba38] \uc2dc\uc791 ", context);
                AppHelper.logSelectContent(context, "[\ud0c0\uc774\uba38] \uc2dc\uc791", "<timer> ", "\uc2dc\uc791");


                // Explicitly switch to the newly started timer.
                pager.setCurrentItem(0);

                // Refreshes the group grid from the stored history once the timer has been
                // created.
                groupAdapter.setGroups(AppSettings.getInstance().getLapHistory());

                // Resets the setup frame's colour to its own current colour before the frame is
                // swapped out.
                setupFrame.setViewColor(setupFrame.getTimerColor());

            } finally {
                creatingTimer = false;  // resume immediate requestUpdate() processing from all sources.
            }

            // Now that we have requested an update, swap in the timer frame.
            swapView(timerView, null /* timer */, true);
        }
    }

    /**
     * Updates the play button icon, tint and description for the current view.
     */
    private void updatePlayIcon(ImageView imageButton, boolean isAnimate) {

        if (currentView == timerView) {

            // The colour button belongs to setup only; the setup controls are hidden further down
            // for the timer page.
            colorButton.setVisibility(View.GONE);

            CountdownTimer timer = getCurrentTimer();

            imageButton.setVisibility(View.VISIBLE);

            // With no timer the FAB offers the time picker, and the screen is allowed to sleep.
            if (timer == null) {
                imageButton.setImageResource(R.drawable.ic_fab_pick_time);
                releaseWakeLock();
                return;
            }

            // A white timer leaves the existing tints alone. Any other colour tints the FAB, the
            // running time view and the info checkboxes.
            if (timer.getColor() != Color.WHITE) {
                imageButton.setBackgroundTintList(ColorStateList.valueOf(timer.getColor()));

                if (runningTimeView != null)
                    runningTimeView.setViewColor(timer.getColor());

                applyInfoTint(timer.getColor());
            }


            switch (timer.getState()) {
                case RUNNING:
                case COUNTDOWN:

                    // isAnimate selects the animated drawables. animatePlayButton passes true when
                    // animations are enabled and then calls AnimationUtil.animateIcon to run them.
                    imageButton.setImageResource(isAnimate ? R.drawable.ic_play_pause_animation : R.drawable.ic_play_pause);
                    imageButton.setContentDescription(imageButton.getResources().getString(R.string.timer_stop));
                    // Only the running and countdown states keep the screen on. The reset and
                    // paused branches release the flag, and missed and expired leave it as it was.
                    updateWakeLock();

                    break;
                case RESET:

                    if (isAnimate) {
                        imageButton.setImageResource(R.drawable.ic_stop_play_animation);
                    } else
                        imageButton.setImageResource(R.drawable.ic_pause_play);

                    imageButton.setContentDescription(imageButton.getResources().getString(R.string.timer_start));
                    releaseWakeLock();

                    break;
                case PAUSED:

                    if (isAnimate)
                        imageButton.setImageResource(R.drawable.ic_pause_play_animation);
                    else
                        imageButton.setImageResource(R.drawable.ic_pause_play);

                    imageButton.setContentDescription(imageButton.getResources().getString(R.string.timer_start));
                    releaseWakeLock();

                    break;
                case MISSED:
                case EXPIRED:
                    imageButton.setImageResource(R.drawable.ic_fab_stop);
                    imageButton.setContentDescription(imageButton.getResources().getString(R.string.timer_stop));


                    break;
            }


            // The setup control row is kept hidden on the timer page but keeps its space.
            controlLayout.setVisibility(View.INVISIBLE);

        } else if (currentView == setupFrame) {
            // currently in the timer setup UI (no timers are running yet).
            controlLayout.setVisibility(View.VISIBLE);
            colorButton.setVisibility(View.VISIBLE);

            // In the timer setup UI, set the button to create/start a new timer depending on
            // whether a non-zero input time has been entered.
            if (setupFrame.hasTime()) {


                // The tint follows the same white-means-stored-colour rule that togglePlay uses
                // when creating the timer.
                int setupFrameColor = setupFrame.getTimerColor();

                if (setupFrame.getTimerColor() == Color.WHITE)
                    setupFrameColor = AppSettings.getInstance().getTimerColor();

                imageButton.setBackgroundTintList(ColorStateList.valueOf(setupFrameColor));

                imageButton.setImageResource(R.drawable.ic_fab_start);
                imageButton.setContentDescription(imageButton.getResources().getString(R.string.timer_start));
                imageButton.setVisibility(View.VISIBLE);
            } else {
                // Without input, the FAB shows the pick-time icon, because togglePlay opens the
                // time picker when the input is zero. The frame, FAB and checkboxes all take the
                // stored colour.
                imageButton.setContentDescription(null);
                imageButton.setVisibility(View.VISIBLE);
                imageButton.setImageResource(R.drawable.ic_fab_pick_time);

                int setupFrameColor = AppSettings.getInstance().getTimerColor();

                if (setupFrame != null)
                    setupFrame.setViewColor(setupFrameColor);

                imageButton.setBackgroundTintList(ColorStateList.valueOf(setupFrameColor));
                applyInfoTint(setupFrameColor);
            }

        }
    }

    /**
     * Updates the page indicators for the current pager position.
     */
    private void updateIndicators() {
        final int[] states =
                indicatorStates(pager.getCurrentItem(), pageIndicators.length, pagerAdapter.getCount());
        for (int i = 0; i < states.length; i++) {
            final int state = states[i];
            final ImageView indicator = pageIndicators[i];
            // A 0 state hides the dot. Any other value is a drawable id from indicatorStates.
            if (state == 0) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.setImageResource(state);
            }
        }

    }

    /**
     * Stores the context for dialogs, toasts and preference access. It is set before onCreateView
     * reads it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }


    /**
     * Inflates the layout, wires the views and listeners, registers the change listeners and loads
     * settings into the controls. The choice between setup and timer view is left to onStart,
     * which runs afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.timer_fragment, container, false);

        binding = FragmentTimerBinding.inflate(rootView);

        // The group grid is built first, so groupAdapter exists before any click handler that uses
        // it can fire.
        setupGroupList(rootView);

        pagerAdapter = new TimerPagerAdapter(getChildFragmentManager());
        pager = (ViewPager) rootView.findViewById(R.id.vertical_view_pager);
        pager.setAdapter(pagerAdapter);
        // pageListener keeps the indicators, buttons and ticking in step with page changes.
        pager.addOnPageChangeListener(pageListener);

        timerView = rootView.findViewById(R.id.timer_view);
        runningTimeView = (TimerTimeDownView) rootView.findViewById(R.id.timer_time_view);

        //fab container
        setupFrame = (TimerTimeDownView) rootView.findViewById(R.id.timer_setup_frame);
        setupFrame.setFabContainer(this);


        // There are exactly four dots. This array's length is the pageIndicatorCount passed to
        // indicatorStates, so at most four pages are shown at once.
        pageIndicators = new ImageView[]{
                (ImageView) rootView.findViewById(R.id.page_indicator0),
                (ImageView) rootView.findViewById(R.id.page_indicator1),
                (ImageView) rootView.findViewById(R.id.page_indicator2),
                (ImageView) rootView.findViewById(R.id.page_indicator3),
        };

        // Both listeners are removed in onDestroyView; adding them here without that removal would keep old
        // views receiving timer changes.
        AppSettings.getInstance().addChangeListener(pagerAdapter);
        AppSettings.getInstance().addChangeListener(changeListener);


        if (savedInstanceState != null) {
            // Can't restore the timer ui state immediately because the adapter data may not
            // have been loaded yet.
            setupInput = savedInstanceState.getSerializable("timer_setup_input");
        }


        controlLayout = (LinearLayout) rootView.findViewById(R.id.setup_control_layout);
        settingsLayout = rootView.findViewById(R.id.setup_settings_layout);
        labelText = (TextView) rootView.findViewById(R.id.label_tv);

        // The add buttons are handled in onClick. They add 10 s, 30 s, 60 s (plus_1) and 300 s
        // (plus_2), either to the current timer or to the setup input.
        plus10sButton = (TextView) rootView.findViewById(R.id.timer_plus_10s_button);
        plus30sButton = (TextView) rootView.findViewById(R.id.timer_plus_30s_button);
        plus10sButton.setOnClickListener(this);
        plus30sButton.setOnClickListener(this);


        plus1Button = (TextView) rootView.findViewById(R.id.timer_plus_1_button);
        plus1Button.setOnClickListener(this);
        plus2Button = (TextView) rootView.findViewById(R.id.timer_plus_2_button);
        plus2Button.setOnClickListener(this);

        View resetButton = rootView.findViewById(R.id.timer_reset_ib);
        resetButton.setOnClickListener(this);

        listButton = (AppCompatImageButton) rootView.findViewById(R.id.timer_list_ib);
        listButton.setOnClickListener(this);


        deleteAllButton = (AppCompatImageButton) rootView.findViewById(R.id.timer_deleteall_ib);
        deleteAllButton.setOnClickListener(this);


        View settingsButton = rootView.findViewById(R.id.timer_settings_ib);
        settingsButton.setOnClickListener(this);

        int fontIndex = AppSettings.getInstance().getTimerDigits();
        onFontChanged(fontIndex);

        keepScreenButton = (AppCompatImageButton) rootView.findViewById(R.id.timer_keep_screen_ib);

        topControlLayout = rootView.findViewById(R.id.timer_top_ctrl_layout);
        boolean isTopVisible = AppSettings.getInstance().isTopControlVisible();

        topToggleButton = (AppCompatImageButton) rootView.findViewById(R.id.timer_top_toggle_ib);
        topToggleButton.setOnClickListener(this);

        topShowButton = (AppCompatImageButton) rootView.findViewById(R.id.timer_top_show_ib);
        topShowButton.setOnClickListener(this);
        // The show button is visible only while the top controls are hidden. onClick flips the
        // stored setting.
        topShowButton.setVisibility(isTopVisible ? View.GONE : View.VISIBLE);

        rootView.findViewById(R.id.timer_font_ib).setOnClickListener(view -> {
            onFontClick(view);
        });


        int setupFrameColor = AppSettings.getInstance().getTimerColor();

        colorButton = (AppCompatImageButton) rootView.findViewById(R.id.timer_color_ib);
        colorButton.setColorFilter(setupFrameColor);
        // Opens a colour picker preset to the stored colour. A selection is saved as the timer
        // colour, tints this button, recolours the visible time view and may show an interstitial.
        // Errors from building or showing the dialog are shown to the user.
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {

                    com.jaredrummler.android.colorpicker.ColorPickerDialog colorPickerDialog = com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder()
                            .setColor(AppSettings.getInstance().getTimerColor())
                            .create();

                    colorPickerDialog.setColorPickerDialogListener(new com.jaredrummler.android.colorpicker.ColorPickerDialogListener() {
                        @Override
                        public void onColorSelected(int dialogId, int color) {
                            colorButton.setColorFilter(color);
                            AppSettings.getInstance().setTimerColor(color);
                            applyColor(color);

                            showInterstitialAd();
                        }


                        @Override
                        public void onDialogDismissed(int dialogId) {


                        }
                    });
                    colorPickerDialog.show(getParentFragmentManager(), "timer_color");

                } catch (IllegalArgumentException e) {

                    AppUtils.showError(requireContext(), "color error onClick " + e.getLocalizedMessage());

                } catch (Exception e) {
                    AppUtils.showError(requireContext(), "colorButton error onClick " + e.getLocalizedMessage());

                }

            }
        });

        binding.timeText.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);

        AppCompatImageButton moreButton= (AppCompatImageButton) rootView.findViewById(R.id.more_ib);

        infoLayout = (ViewGroup) rootView.findViewById(R.id.timer_info_layout);

        // Panel visibility persists in preferences. Hiding uses INVISIBLE, so the panel keeps its
        // layout space.
        showInfoLayout = AppHelper.getBoolean2("show_info_layout", true, context);

        infoLayout.setVisibility(showInfoLayout ? View.VISIBLE : View.INVISIBLE);
        moreButton.setSelected(showInfoLayout);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoLayout = !showInfoLayout;
                AppHelper.putBoolean2("show_info_layout", showInfoLayout, context);
                infoLayout.setVisibility(showInfoLayout ? View.VISIBLE : View.INVISIBLE);
                moreButton.setSelected(showInfoLayout);
            }
        });

        binding.addButton.setOnClickListener(this);

        View addListButton= rootView.findViewById(R.id.timer_plus_list_button);
        addListButton.setOnClickListener(this);

        showLessLayout = rootView.findViewById(R.id.show_less_layout);
        adView = rootView.findViewById(R.id.ads_adview);

        endTimeText= (TextView) rootView.findViewById(R.id.tv_end_time);

        muteButton = (AppCompatImageButton) rootView.findViewById(R.id.timer_mute_ib);
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mute is a global toggle that the countdown beeps and the start sound both read.
                // A toast appears only when muting.
                boolean oppositeMuteState = !AppSettings.getInstance().isMuted();

                AppSettings.getInstance().setMute(oppositeMuteState);
                muteButton.setSelected(oppositeMuteState);

                if (oppositeMuteState == true) {
                    Toast.makeText(requireContext(), R.string.silent_ringtone_title, Toast.LENGTH_LONG).show();

                }

            }
        });
        muteButton.setSelected(AppSettings.getInstance().isMuted());


        // Obtained through ViewModelProvider scoped to this fragment, so the same instance
        // survives configuration changes. The binding then presents it.
        viewModel = new ViewModelProvider(this).get( TimerSettingsViewModel.class );
        binding.setLifecycleOwner(this);
        binding.bindPresenter(viewModel);

        binding.footerText.setOnClickListener(this);

        // Ads load only when the ad mode is positive, and loadInterstitialAd additionally skips
        // ad-free users.
        if(AdManager.getAdMode() > 0) {
            loadInterstitialAd(requireContext(), adRequest);
        }

        // The checkboxes are seeded from settings each time the view is created.
        binding.repeatCheckBox.setChecked(AppSettings.getInstance().isIntervalUseEnabled());
        binding.soundCheckBox.setChecked(AppSettings.getInstance().isIntervalSpeakEnabled());
        binding.enableCheckBox.setChecked(AppSettings.getInstance().isIntervalUsed());
        binding.checkBox.setChecked(AppSettings.getInstance().hasTimers());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending pre-start countdown would start the timer through this detached fragment.
        updateEndTime(null, false);

        AppSettings.getInstance().removeChangeListener(pagerAdapter);
        AppSettings.getInstance().removeChangeListener(changeListener);
    }

    @Override
    public void onFabClick(ImageView imageButton) {
        // Play, pause, reset and create logic all live in togglePlay.
        togglePlay(imageButton);
    }

    @Override
    public void updateFab(ImageView imageButton) {
        // Non-animated FAB refresh, unlike animatePlayButton.
        updatePlayIcon(imageButton, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent i = requireActivity().getIntent();
        CountdownTimer timer = null;

        if (i != null) {
            // The timer id extra is consumed here, so it is handled only once per intent.
            if (i.hasExtra("com.evtavo.speakingtimer.extra.TIMER_ID")) {
                final int timerId = i.getIntExtra("com.evtavo.speakingtimer.extra.TIMER_ID", -1);
                i.removeExtra("com.evtavo.speakingtimer.extra.TIMER_ID");
                timer = AppSettings.getInstance().getTimer(timerId);

                if (timer != null) {
                    // A timer's page index is its position in the finished-timers list, the same
                    // lookup that onStart and onTimerChanged use.
                    final int position = AppSettings.getInstance().getFinishedTimers().indexOf(timer);
                    pager.setCurrentItem(position);
                    runningTimeView.setViewColor(timer.getColor());
                    swapView(timerView, null, false);
                }
            }
        }

        // Refreshes the label and the checkbox tint from the current page's timer on every resume.
        if (getCurrentTimer() != null) {
            labelText.setText(getCurrentTimer().getLabel());
            applyInfoTint(getCurrentTimer().getColor());
        }

        boolean isFreeAdsUser = AdManager.isFreeAdsUser2(context);

        // The banner ad view is hidden for ad-free users, checked again on each resume.
        adView.setVisibility(isFreeAdsUser ? View.GONE : View.VISIBLE);


    }

    @Override
    public void setupButtons(Button leftButton, Button rightButton) {


        if (currentView == timerView) {


            leftButton.setClickable(true);
            leftButton.setText(R.string.timer_reset);
            leftButton.setContentDescription(leftButton.getResources().getString(R.string.timer_reset));
            leftButton.setVisibility(View.VISIBLE);

            rightButton.setClickable(true);
            rightButton.setText(R.string.timer_add_minute);
            rightButton.setContentDescription(rightButton.getResources().getString(R.string.timer_add_minute));

        } else if (currentView == setupFrame) {


            leftButton.setClickable(true);
            leftButton.setText(R.string.timer_cancel);
            leftButton.setContentDescription(leftButton.getResources().getString(R.string.timer_cancel));
            leftButton.setVisibility(View.GONE);


            rightButton.setText(R.string.timer_select_timer);


        } else {
            return;
        }

        rightButton.setVisibility(View.GONE);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Only setup state is saved, under timer_setup_input. A copy also stays in setupInput for
        // onStart to restore.
        if (currentView == setupFrame) {
            setupInput = setupFrame.getState();
            outState.putSerializable("timer_setup_input", setupInput);
        }


    }

    /**
     * Loads the interstitial ad unless the user is ad free.
     */
    public void loadInterstitialAd(Context context, AdRequest adRequest) {

        boolean isFreeAdsUser = AdManager.isFreeAdsUser2(context);

        if(isFreeAdsUser)
            return;

        // Loading is asynchronous: interstitialAd stays null until onAdLoaded runs, and a failure
        // clears it, so showInterstitialAd shows nothing in either case.
        InterstitialAd.load(context, context.getString(R.string.admob_timer_full_fontlist_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Logger.logError("ADDS>> " + loadAdError);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Logger.logError("ADDS>> onAdLoaded");
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();


        // Indicators are recomputed before the view is chosen, from the pager's current page and
        // count.
        updateIndicators();


        final Intent i = requireActivity().getIntent();

        final boolean showSetup;
        int selectTimerId = -1;

        if (i != null) {
            showSetup = i.getBooleanExtra("com.evtavo.speakingtimer.action.TIMER_SETUP", false);
            i.removeExtra("com.evtavo.speakingtimer.action.TIMER_SETUP");
            selectTimerId = i.getIntExtra("com.evtavo.speakingtimer.extra.TIMER_ID", -1);
            i.removeExtra("com.evtavo.speakingtimer.extra.TIMER_ID");
        } else {
            showSetup = false;
        }

        // If no timers exist or setup is explicitly requested, go into setup.
        if (selectTimerId == -1 && (!hasPages() || (showSetup || setupInput != null))) {
            showSetupView(FAB_IMMEDIATE | BUTTONS_IMMEDIATE);
            if (setupInput != null) {
                // Applied after showSetupView has made the frame visible, then cleared so a later
                // start does not restore it again.
                setupFrame.setState(setupInput);
                setupInput = null;
            }
        } else {
            showTimerView(FAB_IMMEDIATE | BUTTONS_IMMEDIATE);
        }

        // If no timer is currently selected, select the current/running timer if available.
        if (selectTimerId == -1) {
            final CountdownTimer currentTimer = AppSettings.getInstance().getCurrentTimer();
            if (currentTimer != null) {
                selectTimerId = currentTimer.getId();
            }
        }
        // If a timer is selected, assure the corresponding page is visible.
        if (selectTimerId != -1) {
            final CountdownTimer timer = AppSettings.getInstance().getTimer(selectTimerId);
            if (timer != null) {
                final int position = AppSettings.getInstance().getFinishedTimers().indexOf(timer);
                pager.setCurrentItem(position);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping ticking also clears the keep-screen-on flag while the fragment is not visible.
        stopTicking();
    }

    @Override
    protected void onFontChanged(int fontIndex) {
        super.onFontChanged(fontIndex);

        Typeface timeFont = UiSettings.getInstance().getTypeface(fontIndex);
        setupFrame.setTextFont(timeFont);
        runningTimeView.setTextFont(timeFont);
    }

    // Focused typing is only enabled when the timer setup UI is displayed.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (currentView == setupFrame) {
            return setupFrame.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {

        String[] entries, values;
        PopupMenu popupMenu;

        switch (v.getId()) {
            // Opens a bottom sheet of groups. Choosing a group behaves like tapping one in the
            // grid: on the timer page it removes the current timer and reopens setup with the
            // group, and in setup it only refills the frame. The sheet then closes.
            case R.id.list_menu_ib:
            case R.id.timer_plus_list_button:

                final BottomListDialog dialog = new BottomListDialog();
                dialog.selectListener = new BottomListDialog.SelectListener()
                {
                    @Override
                    public void onGroupSelected(RenleDex group) {

                        if (group != null) {

                            applyInfoTint(group.getColor());

                            if (currentView == timerView) {

                                CountdownTimer timer = getCurrentTimer();

                                if (timer != null) {
                                    stopTicking();
                                    AppSettings.getInstance().removeTimer(timer);
                                }

                                showGroupSetup(FAB_REQUEST_FOCUS, group);
                            } else {
                                setupFrame.setTimerData(group);
                            }

                            labelText.setText(group.getName());

                            dialog.dismiss();
                        }

                    }
                };

                dialog.show(getParentFragmentManager(), "bottom_list");

                break;
            // Flips the stored keep-screen-on setting and applies it to the window at once, even
            // when no timer runs. updateWakeLock later applies it again together with the running
            // state.
            case R.id.timer_keep_screen_ib:

                final boolean screenOn = AppSettings.getInstance().isKeepScreenOn();
                final Window window = requireActivity().getWindow();
                if (!screenOn) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    keepScreenButton.setImageResource(R.drawable.ic_visibility_white_24dp);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    keepScreenButton.setImageResource(R.drawable.ic_visibility_off_white_24dp);
                }


                // Remember the keep screen on flag
                AppSettings.getInstance().setKeepScreenOn(!screenOn);


                break;
            // After confirmation, clears both the group grid and the stored list, which is set to
            // null.
            case R.id.timer_deleteall_ib:

                new androidx.appcompat.app.AlertDialog.Builder(context).setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {

                                        groupAdapter.clearGroups();
                                        AppSettings.getInstance().setTimerList(null);


                                    }
                                }).setNegativeButton(android.R.string.cancel, null).setMessage(R
                                .string.timer_delete_all).setTitle(R.string.timer_delete)
                        .setIcon(R.drawable.ic_delete_sweep_white_24dp).create().show();

                break;


            // Opens the group editor. A submitted group is added to the grid and saved. From the
            // timer page with no timer, it only slides to setup. Otherwise the current timer is
            // reset and then faded out if others remain, or slid away to setup and deleted by the
            // swap. The group is then loaded into the setup frame and label.
            case R.id.timer_list_ib:

                RenleDexDialogs.showEditDialog(context, getParentFragmentManager(), null, new RenleDexDialogs.SubmitListener() {
                    @Override
                    public void onSubmit(RenleDex renleDex) {

                        groupAdapter.addGroup(renleDex);
                        AppSettings.getInstance().setTimerList(groupAdapter.getGroups());


                        if (currentView != setupFrame) {
                            if (currentView != timerView) {
                                return;
                            }


                            CountdownTimer timer = getCurrentTimer();

                            if (timer == null) {
                                swapView(setupFrame, timer, false);
                                return;
                            }

                            final int labelResId = R.string.label_deskclock;

                            AppSettings.getInstance().resetTimer(getCurrentTimer(), labelResId);


                            if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
                                fadeAndDelete(timer);
                            } else {
                                swapView(setupFrame, timer, false);
                            }


                        }


                        setupFrame.setTimerData(renleDex);
                        labelText.setText(renleDex.getName());

                        applyInfoTint(renleDex.getColor());

                    }
                });

                break;

            // Clears the alert flag and any pending countdown, then acts by view. On the timer
            // page a reset timer is deleted and any other timer is reset, so a second press
            // deletes. In setup the input is cleared.
            case R.id.timer_reset_ib:

                viewModel.setAlertDismissed(false);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                if (currentView == timerView) {
                    CountdownTimer timer = getCurrentTimer();

                    if (timer == null) {

                        labelText.setText("");



                        swapView(setupFrame, timer, false);
                        return;
                    }



                    if (timer.getState() == CountdownTimer.State.RESET) {
                        // With other timers left, the timer fades out in place. With only one, the
                        // view slides to setup and the swap deletes the timer.
                        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
                            fadeAndDelete(timer);
                        } else {
                            swapView(setupFrame, timer, false);
                        }

                        labelText.setText("");

                    } else {
                        final int labelResId = R.string.label_deskclock;
                        AppSettings.getInstance().resetTimer(getCurrentTimer(), labelResId);
                    }
                } else if (currentView == setupFrame) {
                    setupFrame.reset();
                    labelText.setText("");
                    requestUpdate(FAB_IMMEDIATE | BUTTONS_IMMEDIATE);
                }
                break;
            // On the timer page, 30 seconds are added to the timer and the end time is recomputed;
            // updateEndTime with isForce false also cancels a pending pre-start countdown. In
            // setup, the seconds are added to the input.
            case R.id.timer_plus_30s_button:

                if (currentView == timerView) {

                    AppSettings.getInstance().adjustTimer(getCurrentTimer(), 30);
                    updateEndTime(getCurrentTimer(), false);

                }else if (currentView == setupFrame) {
                    setupFrame.addTimeSeconds(30);
                }

                break;

            case R.id.timer_plus_10s_button:


                if (currentView == timerView) {

                    AppSettings.getInstance().adjustTimer(getCurrentTimer(), 10);
                    updateEndTime(getCurrentTimer(), false);

                }else if (currentView == setupFrame) {
                    setupFrame.addTimeSeconds(10);
                }

                break;
            // Adds 300 seconds, either to the current timer or to the setup input.
            case R.id.timer_plus_2_button:
                if (currentView == timerView) {

                    AppSettings.getInstance().adjustTimer(getCurrentTimer(), 300);

                }else if (currentView == setupFrame) {
                    setupFrame.addTimeSeconds(300);
                }

                break;
            // On the timer page the minute goes through addPlusOne. In setup, 60 seconds are added
            // to the input.
            case R.id.timer_plus_1_button:
                if (currentView == timerView) {

                    AppSettings.getInstance().addPlusOne(getCurrentTimer());



                }else if (currentView == setupFrame) {
                    setupFrame.addTimeSeconds(60);
                }

                break;
            // The result returns through settingsLauncher, which refreshes the view model and may
            // show an interstitial.
            case R.id.timer_settings_ib:


                final Intent settingsIntent = new Intent( requireContext(), TimerSettingsActivity.class);

                settingsLauncher.launch(settingsIntent);

                break;
            // Picks the speaking interval in seconds and stores it in milliseconds; for example,
            // 15 becomes 15000. Values under 3 also show the will_be_deleted snackbar.
            case R.id.noti_interval_tv:

                TimerDialogs.showTimePickerDialog(context, 1,AppSettings.getInstance().getSpeakingIntervalMillis(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.timeText.setText(which + getString(R.string.seconds_label));


                        long timeMillis = which * 1000L;
                        AppSettings.getInstance().setSpeakingInterval(timeMillis);

                        if(which < 3) {
                            SnackbarHelper.showSnackbar(groupRecycler, context.getString(R.string.will_be_deleted), Snackbar.LENGTH_SHORT);
                        }

                    }
                });

                break;
            // Each popup item's id is its index, which also indexes the parallel values array, so
            // values needs at least as many items as entries. The parsed value becomes the
            // starts-in seconds and is shown in the footer text.
            case R.id.tv_starts_in:

                popupMenu = new PopupMenu(context, v);
                entries = context.getResources().getStringArray(R.array.crescendo_entries);
                values = context.getResources().getStringArray(R.array.crescendo_values);

                for(int i =0; i < entries.length; i++) {
                    String currEntry = entries[i];
                    popupMenu.getMenu().add(Menu.NONE, i, i, currEntry);
                }


                popupMenu.show();

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {


                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        int menuItemIndex = item.getItemId();
                        String clickedValue = values[menuItemIndex];
                        int clickedStringValue = Integer.parseInt(clickedValue);

                        binding.footerText.setText(clickedStringValue + getString(R.string.seconds_label));

                        AppSettings.getInstance().setStartsIn(clickedStringValue);

                        return false;
                    }
                });

                break;

            // Same popup pattern for the countdown start setting, whose value is shown in the
            // binding's label text.
            case R.id.countdown_time_tv:

                popupMenu = new PopupMenu(context, v);
                entries = context.getResources().getStringArray(R.array.crescendo_entries);
                values = context.getResources().getStringArray(R.array.crescendo_values);


                for(int i =0; i < entries.length; i++) {
                    String currEntry = entries[i];
                    popupMenu.getMenu().add(Menu.NONE, i, i, currEntry);
                }

                popupMenu.show();

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {


                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        int menuItemIndex = item.getItemId();
                        String clickedValue = values[menuItemIndex];
                        int clickedStringValue = Integer.parseInt(clickedValue);

                        binding.labelText.setText(clickedStringValue + getString(R.string.seconds_label));

                        AppSettings.getInstance().setCountdownStart(clickedStringValue);

                        return false;
                    }
                });

                break;

            // Both top buttons flip the stored top-control visibility. Only topShowButton's own
            // visibility is changed here.
            case R.id.timer_top_show_ib:
            case R.id.timer_top_toggle_ib:

                boolean isTopVisible = !AppSettings.getInstance().isTopControlVisible();
                AppSettings.getInstance().setTopControlVisible(isTopVisible);
                topShowButton.setVisibility(isTopVisible ? View.GONE : View.VISIBLE);


                break;
            default:
                break;


        }


    }

    @Override
    public void onDelete(Button dismissButton) {
        viewModel.setAlertDismissed( false );


        updateEndTime(null, false);
        if (currentView == timerView) {
            CountdownTimer timer = getCurrentTimer();

            if (timer == null) {
                return;
            }
            if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
                fadeAndDelete(timer);
            } else {
                swapView(setupFrame, timer, false);

                labelText.setText("");



            }

            dismissButton.announceForAccessibility(requireActivity().getString(R.string.timer_deleted));

        } else if (currentView == setupFrame) {
            setupFrame.reset();
            swapView(timerView, null /* timer */, false);
            dismissButton.announceForAccessibility(requireActivity().getString(R.string.timer_canceled));
        }
    }

    @Override
    public void animatePlayButton(ImageView imageButton) {
        // Refreshes the FAB with animated drawables when animations are enabled, then starts the
        // icon animation.
        updatePlayIcon( imageButton, Utils.isAnimationEnabled());
        AnimationUtil.animateIcon(imageButton);
    }

    @Override
    public void onAddMinute(Button dismissButton) {
        // A reset timer is left unchanged; only a started, paused or finished timer gets the extra
        // minute.
        if (getCurrentTimer().getState() != CountdownTimer.State.RESET) {
            AppSettings.getInstance().addPlusOne(getCurrentTimer());
        }
    }

    /**
     * Updates the running time view from the given timer.
     */
    void updateRunningTime(CountdownTimer timer) {
        // A null timer is ignored, so ticks with no current timer draw nothing.
        if (timer == null) {
            return;
        }
        runningTimeView.updateFromTimer(timer);
    }

    public interface TimerSettingsListener {
    }

    /**
     * Update the UI one frame before displaying.
     */
    private class TickRunnable implements Runnable {

        @Override
        public void run() {

            final long now = SystemClock.elapsedRealtime();
            updateRunningTime(getCurrentTimer());

            // Run every 20ms so that we are always up to date with the digit currently being shown
            final long delayMs = Math.max(0, now + 20 - SystemClock.elapsedRealtime());
            // Reposts itself on timerView, so the loop runs until stopTicking removes it. Example:
            // if the update took 5 ms, the next tick waits 15 ms; an update slower than 20 ms
            // gives a zero delay.
            timerView.postDelayed(this, delayMs);
        }
    }

    /**
     * Updates indicators and ticking when the pager scrolls or changes page.
     */
    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Ticking restarts when a drag begins, so running time keeps updating while pages
            // move.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                startTicking();
            }
        }

        @Override
        public void onPageSelected(int position) {

            updateIndicators();
            // A new page means a different current timer, so the FAB and buttons are refreshed
            // immediately and ticking restarts.
            requestUpdate(FAB_IMMEDIATE | BUTTONS_IMMEDIATE);
            startTicking();
        }
    }

    /**
     * Listens for changes to timers and updates ui when they occur.
     */
    private class TimerListener implements ChangeListener {

        @Override
        public void onTimerAdded(CountdownTimer timer) {
            updateIndicators();
            // Skipped while togglePlay is creating a timer; the swap to the timer view refreshes
            // afterwards.
            if (!creatingTimer) {
                requestUpdate(FAB_IMMEDIATE | BUTTONS_IMMEDIATE);
            }
        }

        @Override
        public void onTimerRemoved(CountdownTimer timer) {

            updateIndicators();
            requestUpdate(FAB_IMMEDIATE | BUTTONS_IMMEDIATE);

            // Removing the last timer while the timer page shows slides back to setup.
            if (currentView == timerView) {
                if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
                    swapView(setupFrame, null, false);
                }
            }



        }

        @Override
        public void onTimerChanged(CountdownTimer oldTimer, CountdownTimer newTimer) {
            // A timer leaving the expired state restarts ticking.
            if (oldTimer.isExpired() && !newTimer.isExpired()) {
                startTicking();
            }

            final int index = AppSettings.getInstance().getFinishedTimers().indexOf(newTimer);
            // A timer that starts running on another page scrolls the pager to it with animation.
            // Otherwise only a state change of the visible timer can morph the FAB.
            if (!oldTimer.isRunning() && newTimer.isRunning() && index != pager.getCurrentItem()) {
                pager.setCurrentItem(index, true);
            } else if (currentView == timerView && index == pager.getCurrentItem()) {
                // Only update the play button if the state has changed.
                if (oldTimer.getState() != newTimer.getState()) {
                    // But don't overwrite the expired state, this will get handled by the alert.
                    if (!oldTimer.isStopped() || !newTimer.isExpired()) {
                        requestUpdate(FAB_MORPH);
                    }
                }
            }
        }
    }

}
