/*
 * Connects a timer settings layout to a TimerSettingsViewModel held in the inherited presenter
 * field. It pushes twelve LiveData values into button selection, check state and text, and sends
 * taps and check changes back to the presenter as preference clicks or setter calls. Observed
 * changes and presenter swaps only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under a lock, then updates just the views that depend on them.
 * Listeners are attached once, on the first pass after invalidateAll, and later presenter changes
 * reuse them.
 */
package app.timer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.timer.TimerSettingsViewModel;

public class TimerViewBindingImpl extends FragmentTimerBinding implements callback.ClickCallback.ClickHandler, callback.CheckedChangeCallback.CheckedHandler {

    /**
     * Maps view ids to the binding array slots 18 to 48 so that mapBindings can place those views,
     * which have no bound expressions; slots 0 to 17 hold the views this class updates.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and never changed later, so every instance shares the
        // same id-to-slot table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_top_ctrl_layout, 18);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_mute_ib, 19);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_color_ib, 20);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_font_ib, 21);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_settings_ib, 22);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_top_toggle_ib, 23);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.page_indicator0, 24);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.page_indicator1, 25);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.page_indicator2, 26);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.page_indicator3, 27);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_view, 28);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_time_view, 29);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.frame_timer, 30);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.vertical_view_pager, 31);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_top_show_ib, 32);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_setup, 33);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_setup_frame, 34);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.tv_start_time, 35);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.tv_end_time, 36);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_info_layout, 37);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_start_countdown_cb, 38);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_start_countdown_layout, 39);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.tv_start_count, 40);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.more_ib, 41);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.show_less_layout, 42);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.list_menu_ib, 43);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.setup_settings_layout, 44);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_deleteall_ib, 45);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.timer_list_ib, 46);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.recycler_view, 47);
        sViewsWithIds.put(com.evtavo.speakingtimer.R.id.ads_adview, 48);
    }
    // dirty bits: 0x1..0x800 one per observed LiveData, 0x1000 presenter, 0x2000 listeners
    private long mDirtyFlags = -1L;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;
    // listeners
    private final View.OnClickListener mClickCallback2;
    /**
     * Each listener is built once in the constructor with a fixed source id (1, 2 and 4 to 6, 9,
     * 10 for clicks; 3, 7, 8 for check changes) that the handler switches use to pick the
     * presenter call.
     */
    private final View.OnClickListener mClickCallback9;
    private final View.OnClickListener mClickCallback1;
    private final CompoundButton.OnCheckedChangeListener mCheckedCallback8;
    private final CompoundButton.OnCheckedChangeListener mCheckedCallback7;
    private final View.OnClickListener mClickCallback6;
    private final View.OnClickListener mClickCallback5;
    private final View.OnClickListener mClickCallback4;
    private final View.OnClickListener mClickCallback10;
    private final CompoundButton.OnCheckedChangeListener mCheckedCallback3;

    /**
     * Public entry point: collects the views under root into a 49-slot array, indexes 0 to 48, and
     * passes it to the private constructor.
     */
    public TimerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 49 must stay one more than the highest slot used, 48 for the last entry in
        // sViewsWithIds, or that view would have no slot to land in.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type for the superclass, clears the binding tags, builds
     * the listeners and schedules the first full bind.
     */
    private TimerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable fields this binding can track, matching local ids 0
        // to 11 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 12
                , (android.view.View) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
                , (android.widget.FrameLayout) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[43]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[41]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[47]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[42]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[45]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
                , (android.widget.HorizontalScrollView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[46]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
                , (com.evtavo.speakingtimer.timer.TimerSetupView) bindings[33]
                , (com.evtavo.timersetting.custom.TimerTimeDownView) bindings[34]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[38]
                , (android.widget.LinearLayout) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.evtavo.timersetting.custom.TimerTimeDownView) bindings[29]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[23]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[3]
                , (com.evtavo.speakingtimer.VerticalViewPager) bindings[31]
                );
        // Clearing the tags after lookup leaves these views with a null tag for the rest of the
        // app to use.
        this.constraintRoot.setTag(null);
        this.checkBox.setTag(null);
        this.labelText.setTag(null);
        this.backButton.setTag(null);
        // Slot 0 holds the root CoordinatorLayout, which has no matching field in the superclass
        // and is kept here instead.
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.timeText.setTag(null);
        this.startSoundButton.setTag(null);
        this.editButton.setTag(null);
        this.enableCheckBox.setTag(null);
        this.optionsLayout.setTag(null);
        this.moreButton.setTag(null);
        this.bottomPanel.setTag(null);
        this.pauseButton.setTag(null);
        this.repeatCheckBox.setTag(null);
        this.soundCheckBox.setTag(null);
        this.settingsButton.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        // Marks root as belonging to this binding, so the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mClickCallback2 = new callback.ClickCallback(this, 2);
        // The ids given here must match the case labels in onCallbackClick and
        // onCallbackCheckedChanged; a mismatch would make a widget call the wrong presenter method
        // or none at all.
        mClickCallback9 = new callback.ClickCallback(this, 9);
        mClickCallback1 = new callback.ClickCallback(this, 1);
        mCheckedCallback8 = new callback.CheckedChangeCallback(this, 8);
        mCheckedCallback7 = new callback.CheckedChangeCallback(this, 7);
        mClickCallback6 = new callback.ClickCallback(this, 6);
        mClickCallback5 = new callback.ClickCallback(this, 5);
        mClickCallback4 = new callback.ClickCallback(this, 4);
        mClickCallback10 = new callback.ClickCallback(this, 10);
        mCheckedCallback3 = new callback.CheckedChangeCallback(this, 3);
        // Must run last, after every listener field is assigned, because the first executeBindings
        // pass reads them all.
        invalidateAll();
    }

    /**
     * Sets only the 0x2000 bit, but every per-value mask in executeBindings includes 0x2000 (e.g.
     * 0x3001, 0x3400), so one invalidation re-reads all twelve values and also attaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        // Assignment, not OR: any pending bits are replaced, which loses nothing since 0x2000
        // already covers every view update.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame share one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the presenter bit 0x1000 alone after
     * bindPresenter and before the next pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses to clear the flags, so the
            // result reflects a consistent flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The new presenter is stored before its bit is set, so the pass that sees 0x1000 reads this
     * presenter.
     */
    @Override
    public void bindPresenter(TimerSettingsViewModel Presenter) {
        // Passing null is allowed: executeBindings then gets null LiveData for every field,
        // unboxes the Booleans to false, and the click and check handlers ignore input.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        // 0x1000 falls inside every 0x3xxx mask, so a new presenter re-reads and re-registers all
        // twelve LiveData; the listeners stay the ones attached when 0x2000 was set.
        super.requestRebind();
    }

    /**
     * Routes a click from any ClickCallback by its source id; the check-change ids 3, 7 and 8 and
     * any unknown id fall through the switch and do nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg0) {
        // Cases 1, 2, 6, 9 and 10 pass the clicked view and a preference key string to
        // onPreferenceClick; case 4 passes the view to onCountdownAlertToggled; case 5 passes the
        // view's selection state to setIntervalSoundEnabled.
        switch (sourceId) {
            case 1: {
                // Each case reads the presenter field once into a local, so the null check and the
                // call see the same object even if bindPresenter runs in between.
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.onPreferenceClick(callbackArg0, "key_timer_keep_screen_on");
                }
                break;
            }
            case 2: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.onPreferenceClick(callbackArg0, "key_timer_starts_in_sound_use");
                }
                break;
            }
            case 4: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.onCountdownAlertToggled(callbackArg0);
                }
                break;
            }
            // The value sent is the view's selected state at the time of the click, the same state
            // executeBindings sets with setSelected; with a null view nothing is sent.
            case 5: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null && callbackArg0 != null) {
                    presenter.setIntervalSoundEnabled(callbackArg0.isSelected());
                }
                break;
            }
            case 6: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.onPreferenceClick(callbackArg0, "key_timer_interval_sound_use");
                }
                break;
            }
            case 9: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.onPreferenceClick(callbackArg0, "key_timer_countdown_vibration");
                }
                break;
            }
            case 10: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.onPreferenceClick(callbackArg0, "key_timer_countdown_sound_use");
                }
                break;
            }
        }
    }

    /**
     * Routes a check change by its source id to one presenter setter, passing the new checked
     * state; click ids fall through and do nothing.
     */
    @Override
    public final void onCallbackCheckedChanged(int sourceId, CompoundButton callbackArg0, boolean callbackArg1) {
        // Case 3 goes to setStartsInSoundState, case 7 to setVibrateOnStart and case 8 to
        // setAlertDismissed, each with the boolean from the listener.
        switch (sourceId) {
            case 3: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setStartsInSoundState(callbackArg1);
                }
                break;
            }
            case 7: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setVibrateOnStart(callbackArg1);
                }
                break;
            }
            case 8: {
                TimerSettingsViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setAlertDismissed(callbackArg1);
                }
                break;
            }
        }
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so slot 4 here is timerDurationMinutes because executeBindings
     * registers it under 4.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type that executeBindings registered under that slot; moving a
        // registration to another slot without changing this switch would flag the wrong dirty
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountdownSoundState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStartSoundState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownVibrationState((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVibrateOnStart((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTimerDurationMinutes((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCountdownSeconds((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelStartsInSound((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIntervalSoundState((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAlertDismissed((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIntervalSoundEnabled((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelKeepScreenOn((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelStartsInSeconds((LiveData<Integer>) object, fieldId);
        }
        // Unknown slots report no change, and no rebind is requested for them.
        return false;
    }
    /**
     * Each of these twelve helpers sets one bit, 1 shifted left by its slot (slot 0 to 0x1, slot 5
     * to 0x20, slot 11 to 0x800), and returns true so a rebind is requested.
     */
    private boolean onChangeViewModelCountdownSoundState(LiveData<Boolean> viewModelCountdownSoundState, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and leaves the flags as
        // they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartSoundState(MutableLiveData<Boolean> viewModelStartSoundState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownVibrationState(LiveData<Boolean> viewModelCountdownVibrationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVibrateOnStart(LiveData<Boolean> viewModelVibrateOnStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerDurationMinutes(LiveData<Integer> viewModelTimerDurationMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownSeconds(LiveData<Integer> viewModelCountdownSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartsInSound(LiveData<Boolean> viewModelStartsInSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntervalSoundState(MutableLiveData<Boolean> viewModelIntervalSoundState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertDismissed(LiveData<Boolean> viewModelAlertDismissed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntervalSoundEnabled(LiveData<Boolean> viewModelIntervalSoundEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeepScreenOn(LiveData<Boolean> viewModelKeepScreenOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 uses bit 0x800, the highest LiveData bit, just below the presenter bit 0x1000.
     */
    private boolean onChangeViewModelStartsInSeconds(LiveData<Integer> viewModelStartsInSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits, then for each set bit re-reads that LiveData from the presenter,
     * re-registers it and converts its value. It then applies the listeners when 0x2000 is set and
     * pushes each converted value into its view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock means a LiveData change during this pass sets a fresh bit that
        // the next pass handles, instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the presenter for the whole pass keeps every value from the same object even
        // if bindPresenter runs concurrently.
        TimerSettingsViewModel presenter = this.presenter;
        // These defaults are what a view gets when its LiveData or the presenter is null: false
        // for Booleans and null for text.
        boolean viewModelCountdownSoundStateValue = false;
        boolean viewModelStartSoundStateValue = false;
        boolean viewModelCountdownVibrationStateValue = false;
        boolean viewModelVibrateOnStartValue = false;
        java.lang.String viewModelTimerDurationMinutesText = null;
        java.lang.String viewModelCountdownSecondsText = null;
        boolean viewModelStartsInSoundValue = false;
        boolean viewModelIntervalSoundStateValue = false;
        boolean viewModelAlertDismissedValue = false;
        boolean viewModelIntervalSoundEnabledValue = false;
        boolean viewModelKeepScreenOnValue = false;
        java.lang.String viewModelStartsInSecondsText = null;

        // 0x3fff covers all fourteen bits; with an empty set the whole read phase is skipped.
        // Example: only keepScreenOn changed gives 0x400, which passes here, and only the 0x3400
        // block below runs.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each mask is the value's own bit plus 0x3000, so that value is re-read on its own
            // change, on a presenter change or after invalidateAll.
            if ((dirtyFlags & 0x3001L) != 0) {
                    LiveData<Boolean> viewModelCountdownSoundState = null;
                    if (presenter != null) {
                        // read ViewModel.countdownSoundState
                        viewModelCountdownSoundState = presenter.getCountdownSoundState();
                    }
                    // Re-registers slot 0 on whatever LiveData the presenter now returns, so a new
                    // presenter's objects are observed and their changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelCountdownSoundState);
                    // read ViewModel.countdownSoundState.getValue()
                    viewModelCountdownSoundStateValue = ViewDataBinding.safeUnbox(viewModelCountdownSoundState != null ? viewModelCountdownSoundState.getValue() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    LiveData<Boolean> viewModelStartSoundState = null;
                    if (presenter != null) {
                        // read ViewModel.startSoundState
                        viewModelStartSoundState = presenter.getStartSoundState();
                    }
                    updateLiveDataRegistration(1, viewModelStartSoundState);
                    // read ViewModel.startSoundState.getValue()
                    viewModelStartSoundStateValue = ViewDataBinding.safeUnbox(viewModelStartSoundState != null ? viewModelStartSoundState.getValue() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    LiveData<Boolean> viewModelCountdownVibrationState = null;
                    if (presenter != null) {
                        // read ViewModel.countdownVibrationState
                        viewModelCountdownVibrationState = presenter.getCountdownVibrationState();
                    }
                    updateLiveDataRegistration(2, viewModelCountdownVibrationState);
                    // read ViewModel.countdownVibrationState.getValue()
                    viewModelCountdownVibrationStateValue = ViewDataBinding.safeUnbox(viewModelCountdownVibrationState != null ? viewModelCountdownVibrationState.getValue() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    LiveData<Boolean> viewModelVibrateOnStart = null;
                    if (presenter != null) {
                        // read ViewModel.vibrateOnStart
                        viewModelVibrateOnStart = presenter.getVibrateOnStart();
                    }
                    updateLiveDataRegistration(3, viewModelVibrateOnStart);
                    // read ViewModel.vibrateOnStart.getValue()
                    viewModelVibrateOnStartValue = ViewDataBinding.safeUnbox(viewModelVibrateOnStart != null ? viewModelVibrateOnStart.getValue() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    LiveData<Integer> viewModelTimerDurationMinutes = null;
                    if (presenter != null) {
                        // read ViewModel.timerDurationMinutes
                        viewModelTimerDurationMinutes = presenter.getTimerDurationMinutes();
                    }
                    updateLiveDataRegistration(4, viewModelTimerDurationMinutes);
                    // read ViewModel.timerDurationMinutes.getValue()
                    java.lang.Integer viewModelTimerDurationMinutesValue = viewModelTimerDurationMinutes != null ? viewModelTimerDurationMinutes.getValue() : null;
                    // The Integer goes through unchanged, null included, as the format argument of
                    // one string resource; the same resource is used for timeText and labelText.
                    viewModelTimerDurationMinutesText = footerText.getResources().getString(com.evtavo.speakingtimer.R.string.time_seconds_, viewModelTimerDurationMinutesValue);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    LiveData<Integer> viewModelCountdownSeconds = null;
                    if (presenter != null) {
                        // read ViewModel.countdownSeconds
                        viewModelCountdownSeconds = presenter.getCountdownSeconds();
                    }
                    updateLiveDataRegistration(5, viewModelCountdownSeconds);
                    // read ViewModel.countdownSeconds.getValue()
                    java.lang.Integer viewModelCountdownSecondsValue = viewModelCountdownSeconds != null ? viewModelCountdownSeconds.getValue() : null;
                    // Read through the view that shows it, because the resources come from that
                    // view's context.
                    viewModelCountdownSecondsText = timeText.getResources().getString(com.evtavo.speakingtimer.R.string.time_seconds_, viewModelCountdownSecondsValue);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    LiveData<Boolean> viewModelStartsInSound = null;
                    if (presenter != null) {
                        // read ViewModel.startsInSound
                        viewModelStartsInSound = presenter.getStartsInSound();
                    }
                    updateLiveDataRegistration(6, viewModelStartsInSound);
                    // read ViewModel.startsInSound.getValue()
                    viewModelStartsInSoundValue = ViewDataBinding.safeUnbox(viewModelStartsInSound != null ? viewModelStartsInSound.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    LiveData<Boolean> viewModelIntervalSoundState = null;
                    if (presenter != null) {
                        // read ViewModel.intervalSoundState
                        viewModelIntervalSoundState = presenter.getIntervalSoundState();
                    }
                    updateLiveDataRegistration(7, viewModelIntervalSoundState);
                    // read ViewModel.intervalSoundState.getValue()
                    viewModelIntervalSoundStateValue = ViewDataBinding.safeUnbox(viewModelIntervalSoundState != null ? viewModelIntervalSoundState.getValue() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    LiveData<Boolean> viewModelAlertDismissed = null;
                    if (presenter != null) {
                        // read ViewModel.alertDismissed
                        viewModelAlertDismissed = presenter.getAlertDismissed();
                    }
                    updateLiveDataRegistration(8, viewModelAlertDismissed);
                    // read ViewModel.alertDismissed.getValue()
                    viewModelAlertDismissedValue = ViewDataBinding.safeUnbox(viewModelAlertDismissed != null ? viewModelAlertDismissed.getValue() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    LiveData<Boolean> viewModelIntervalSoundEnabled = null;
                    if (presenter != null) {
                        // read ViewModel.intervalSoundEnabled
                        viewModelIntervalSoundEnabled = presenter.getIntervalSoundEnabled();
                    }
                    updateLiveDataRegistration(9, viewModelIntervalSoundEnabled);
                    // read ViewModel.intervalSoundEnabled.getValue()
                    viewModelIntervalSoundEnabledValue = ViewDataBinding.safeUnbox(viewModelIntervalSoundEnabled != null ? viewModelIntervalSoundEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    LiveData<Boolean> viewModelKeepScreenOn = null;
                    if (presenter != null) {
                        // read ViewModel.keepScreenOn
                        viewModelKeepScreenOn = presenter.getKeepScreenOn();
                    }
                    updateLiveDataRegistration(10, viewModelKeepScreenOn);
                    // read ViewModel.keepScreenOn.getValue()
                    viewModelKeepScreenOnValue = ViewDataBinding.safeUnbox(viewModelKeepScreenOn != null ? viewModelKeepScreenOn.getValue() : null);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    LiveData<Integer> viewModelStartsInSeconds = null;
                    if (presenter != null) {
                        // read ViewModel.startsInSeconds
                        viewModelStartsInSeconds = presenter.getStartsInSeconds();
                    }
                    updateLiveDataRegistration(11, viewModelStartsInSeconds);
                    // read ViewModel.startsInSeconds.getValue()
                    java.lang.Integer viewModelStartsInSecondsValue = viewModelStartsInSeconds != null ? viewModelStartsInSeconds.getValue() : null;
                    // The last read; its bit 0x800 is also the first value applied below, since
                    // the apply order does not have to follow the read order.
                    viewModelStartsInSecondsText = labelText.getResources().getString(com.evtavo.speakingtimer.R.string.time_seconds_, viewModelStartsInSecondsValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // Runs only when 0x2000 is set, i.e. from invalidateAll, which the constructor calls,
            // so the listeners are attached on the first pass and not reattached when only the
            // presenter or a value changes.
            adapters.ListenerBindingAdapter.setListeners(this.checkBox, this.mCheckedCallback8, null);
            this.backButton.setOnClickListener(this.mClickCallback9);
            this.startSoundButton.setOnClickListener(this.mClickCallback2);
            this.editButton.setOnClickListener(this.mClickCallback10);
            adapters.ListenerBindingAdapter.setListeners(this.enableCheckBox, this.mCheckedCallback7, null);
            this.moreButton.setOnClickListener(this.mClickCallback6);
            this.pauseButton.setOnClickListener(this.mClickCallback1);
            adapters.ListenerBindingAdapter.setListeners(this.repeatCheckBox, this.mCheckedCallback3, null);
            this.soundCheckBox.setOnClickListener(this.mClickCallback4);
            this.settingsButton.setOnClickListener(this.mClickCallback5);
        }
        // Each view update uses the same mask as the read of its value, so a view is touched only
        // when that value was recomputed in this pass.
        if ((dirtyFlags & 0x3800L) != 0) {
            adapters.TextBindingAdapter.setText(this.labelText, viewModelStartsInSecondsText);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.backButton.setSelected(viewModelCountdownVibrationStateValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            adapters.TextBindingAdapter.setText(this.timeText, viewModelCountdownSecondsText);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.startSoundButton.setSelected(viewModelStartSoundStateValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.editButton.setSelected(viewModelCountdownSoundStateValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Three values (startsInSound, vibrateOnStart, alertDismissed) go to layouts through
            // CheckedBindingAdapter.bind instead of setSelected.
            customadapters.CheckedBindingAdapter.bind(this.optionsLayout, viewModelStartsInSoundValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.moreButton.setSelected(viewModelIntervalSoundEnabledValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            customadapters.CheckedBindingAdapter.bind(this.bottomPanel, viewModelVibrateOnStartValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.pauseButton.setSelected(viewModelKeepScreenOnValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.settingsButton.setSelected(viewModelIntervalSoundStateValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            customadapters.CheckedBindingAdapter.bind(this.footerLayout, viewModelAlertDismissedValue);
        }
        // Text views get their strings through TextBindingAdapter.setText, including a null string
        // when the format step above was skipped.
        if ((dirtyFlags & 0x3010L) != 0) {
            adapters.TextBindingAdapter.setText(this.footerText, viewModelTimerDurationMinutesText);
        }
    }

}
