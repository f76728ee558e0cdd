package com.evtavo.speakingtimer.timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evtavo.speakingtimer.R;

import app.timer.AppSettings;
import events.EventTracker;

/**
 * Attached to the fade-out only, so it runs at half the swap, once the outgoing view is fully
 * transparent.
 */
class SwapAnimationEndListener extends AnimatorListenerAdapter {


    final ViewSwapPreDrawListener owner;

    SwapAnimationEndListener(ViewSwapPreDrawListener viewSwapPreDrawListener) {
        super();
        this.owner = viewSwapPreDrawListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Update the visibilities of the views once animating off screen is complete
        final boolean toTimerView = owner.toTimerView;
        final TimerFragment fragment1 = owner.fragment;
        if (toTimerView) {
            fragment1.showTimerView(64);
            fragment1.setupFrame.reset();
        } else {
            fragment1.showSetupView(64);
        }


        // A timer passed to swapView is removed only now, after it has faded out.
        if (owner.timer != null) {
            AppSettings.getInstance().removeTimer(owner.timer);
            EventTracker.logEvent(R.string.action_delete, R.string.label_deskclock);
        }

        fragment1.requestUpdate(9);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.fragment.requestUpdate(128);
    }
}
