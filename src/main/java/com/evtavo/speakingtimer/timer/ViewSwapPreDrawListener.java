/*
 * Performs the slide-and-fade swap between the fragment's timer view and setup frame once the
 * incoming view is about to draw and its layout is settled. TimerFragment.swapView registers it on
 * the new view's tree observer. On the first pre-draw it unregisters itself, measures the slide
 * distance from the timer digits and starts one animator set. In that set the outgoing view slides
 * away and fades out over the first half, while the incoming view slides in and fades in over the
 * second half. SwapAnimationEndListener and SwapAnimationFinishListener read its fields to finish
 * the swap.
 */
package com.evtavo.speakingtimer.timer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evtavo.speakingtimer.AnimationUtil;
import com.evtavo.speakingtimer.R;

import app.timer.CountdownTimer;

class ViewSwapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TimerFragment fragment;
    final ViewTreeObserver observer;
    final boolean upward;
    final View newView;
    final long duration ;
    final boolean toTimerView;
    final CountdownTimer timer;

    ViewSwapPreDrawListener(TimerFragment fragment, ViewTreeObserver observer, boolean upward, View newView, long duration, boolean toTimerView, CountdownTimer timer) {
        this.fragment = fragment;
        this.observer = observer;
        this.upward = upward;
        this.newView = newView;
        this.duration = duration;
        this.toTimerView = toTimerView;
        this.timer = timer;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself makes the swap run once. The observer captured in swapView may no longer
        // be alive, and removing a listener from a dead observer throws.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }

        // Get whichever view is being brought in
        //버튼 위치 이동 애니 시작 위치
        final View listeningTextView = fragment.timerView.findViewById(R.id.timer_time);
        float currentViewOffset = 0;
        if (listeningTextView != null) {
            // The offset is the bottom edge of the digits view, e.g. height 200 at y 100 gives
            // 300. The outgoing view travels that far, and the incoming view starts that far away
            // on the opposite side; upward false flips both directions.
            currentViewOffset = listeningTextView.getHeight() + listeningTextView.getY();
        }
        //버튼 위치 이동 애니 높이(거리)
        if (!upward) {
            currentViewOffset = -currentViewOffset;
        }

        // Calculate the current offset to start offscreen
        newView.setTranslationY(-currentViewOffset);

        // Prepare the two views to swap
        fragment.currentView.setTranslationY(0);
        newView.setAlpha(0f);
        fragment.currentView.setAlpha(1f);

        // Animate the main text and buttons off/on screen by sliding them across
        final Animator viewSwapAnimator;
        final Animator slideCurrentView = ObjectAnimator.ofFloat(fragment.currentView, View.TRANSLATION_Y, currentViewOffset);
        final Animator slideOnView = ObjectAnimator.ofFloat(newView, View.TRANSLATION_Y, 0);
        final AnimatorSet slideAnimatorSet = new AnimatorSet();
        slideAnimatorSet.playTogether(slideCurrentView, slideOnView);
        slideAnimatorSet.setDuration(duration);
        slideAnimatorSet.setInterpolator(AnimationUtil.interpolator);

        final Animator disolveOut = ObjectAnimator.ofFloat(fragment.currentView, View.ALPHA, 0f);
        disolveOut.setDuration(duration / 2);
        // The fade-out ends at the halfway point, where SwapAnimationEndListener switches
        // currentView while both views are faded.
        disolveOut.addListener(new SwapAnimationEndListener(this));

        final Animator disolveIn = ObjectAnimator.ofFloat(newView, View.ALPHA, 1f);
        disolveIn.setDuration(duration / 2);
        disolveIn.setStartDelay(duration / 2);

        final AnimatorSet swapAnimatorSet = new AnimatorSet();
        swapAnimatorSet.playTogether(disolveOut, disolveIn, slideAnimatorSet);
        viewSwapAnimator = swapAnimatorSet;

        viewSwapAnimator.addListener(new SwapAnimationFinishListener(this));// when transfer end
        viewSwapAnimator.start();
        // Returning true lets this frame draw. The incoming view is already transparent and
        // offset, so it does not flash in place.
        return true;
    }
}
