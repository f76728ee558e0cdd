package com.evtavo.speakingtimer;

import android.animation.TimeInterpolator;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

/**
 * Animation pieces shared by the timer screen.
 */
public final class AnimationUtil {

    /** Eases the slide of the swapped views in and out. */
    public static final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    private AnimationUtil() {
    }

    /**
     * Runs the image's animation, when its drawable has one.
     */
    public static void animateIcon(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Non-animatable drawables are left alone. For a null drawable, instanceof is false.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
