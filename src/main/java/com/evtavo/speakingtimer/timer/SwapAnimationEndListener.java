/*
 * Runs the bookkeeping for the dissolve-out half of a view swap that ViewSwapPreDrawListener
 * starts. When that half begins, it hides the FAB and buttons. When it ends, it makes the incoming
 * view the fragment's current view, deletes the timer handed to the swap if there is one, and asks
 * for an immediate FAB and button refresh.
 */
package com.evtavo.speakingtimer.timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evtavo.speakingtimer.FabContainer;
import com.evtavo.speakingtimer.R;

import app.timer.AppSettings;
import events.EventTracker;

class SwapAnimationEndListener extends AnimatorListenerAdapter {


    /**
     * Supplies the fragment, the swap direction and the optional timer to delete. All of these are
     * read only when the fade-out ends.
     */
    final ViewSwapPreDrawListener owner;

    SwapAnimationEndListener(ViewSwapPreDrawListener viewSwapPreDrawListener) {
        super();
        this.owner = viewSwapPreDrawListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Update the visibilities of the views once animating off screen is complete
        final TimerFragment fragment = owner.fragment;
        if (owner.toTimerView) {
            // The timer view was slid away, so the setup frame behind it is reset before it can be
            // shown again.
            fragment.showTimerView(FabContainer.FAB_REQUEST_FOCUS);
            fragment.setupFrame.reset();
        } else {
            fragment.showSetupView(FabContainer.FAB_REQUEST_FOCUS);
        }


        // A non-null timer means the caller is leaving that timer's page for setup, so the timer
        // is removed only after it has faded out of sight.
        if (owner.timer != null) {
            AppSettings.getInstance().removeTimer(owner.timer);
            EventTracker.logEvent(R.string.action_delete, R.string.label_deskclock);
        }

        fragment.requestUpdate(FabContainer.FAB_IMMEDIATE | FabContainer.BUTTONS_IMMEDIATE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.fragment.requestUpdate(FabContainer.FAB_AND_BUTTONS_HIDE);
    }
}
