/*
 * Runs once the whole swap animator set finishes. It resets both swapped views to zero vertical
 * offset and full opacity, so the view that was slid and faded out is not left displaced or
 * transparent when it is shown again later.
 */
package com.evtavo.speakingtimer.timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwapAnimationFinishListener extends AnimatorListenerAdapter {
    final ViewSwapPreDrawListener owner;

    SwapAnimationFinishListener(ViewSwapPreDrawListener viewSwapPreDrawListener) {
        super();
        this.owner = viewSwapPreDrawListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Re-enable the views once animation if complete
        owner.fragment.timerView.setTranslationY(0);
        owner.fragment.setupFrame.setTranslationY(0);
        owner.fragment.timerView.setAlpha(1f);
        owner.fragment.setupFrame.setAlpha(1f);
    }
}
