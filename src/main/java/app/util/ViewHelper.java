/*
 * Static view helpers: 400 ms animations that show or hide a view by sliding it vertically, and
 * recursive walkers that apply one setting to TextViews or CompoundButtons under a ViewGroup. The
 * slide methods set visibility and alpha before starting and again in an end listener, which fixes
 * the final state even though alpha is always animated to 1. The travel distance is the view's
 * height. For that reason the WhenReady variants defer through View.post when the view has not
 * been laid out yet.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

public class ViewHelper {

    /**
     * Places the view one height below rest and slides it up to 0; at height 0 there is no visible
     * movement. Setting the listener replaces any earlier one on the view's animator.
     */
    private static void animateInFromBottom(View v) {
        v.setTranslationY(v.getHeight());
        v.animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.VISIBLE);
                        v.setAlpha(1.0f);
                    }
                });
    }

    /**
     * Slides the view from rest up by its own height, e.g. a 120 px view ends at translationY
     * -120, and then sets it GONE. The offset is left at -height; animateInFromBottom resets it
     * before moving.
     */
    private static void animateOutToTop(View v) {
        v.setTranslationY(0);
        v.animate()
                .translationY(-v.getHeight())
                .alpha(1.0f)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.GONE);
                        v.setAlpha(1.0f);
                    }
                });
    }

    /**
     * Counterpart of animateInFromBottom that enters from above. The view is made visible, placed
     * one height above rest and slid down to 0.
     */
    public static void slideDownIn(final View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1.0f);
        v.setTranslationY(-v.getHeight());
        v.animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.VISIBLE);
                        v.setAlpha(1.0f);
                    }
                });
    }

    /**
     * Animates translationY to the view's height from wherever it is now. When the animation ends,
     * the view is hidden and the offset is reset to 0 so the next show starts from rest.
     */
    public static void slideDownOut(final View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1.0f);
        v.animate()
                .translationY(v.getHeight())
                .alpha(1.0f)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.GONE);
                        v.setAlpha(1.0f);
                        v.setTranslationY(0);
                    }
                });
    }

    /**
     * Package-private entry points that the deferred runnables below call.
     */
    static void slideUpIn(View v) {
        animateInFromBottom(v);
    }

    static void slideUpOut(View v) {
        animateOutToTop(v);
    }

    /**
     * At height 0 the slide would have no distance, so the animation is retried once from a posted
     * runnable after layout. That retry does not check the height again.
     */
    public static void slideUpInWhenReady(final View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1.0f);

        if(v.getHeight() > 0) {
            animateInFromBottom(v);
        }
        else {
            // wait for layout so the height is known
            v.post(new Runnable() {
                @Override
                public void run() {
                    ViewHelper.slideUpIn(v);
                }
            });
        }
    }

    /**
     * Uses the same deferral as slideUpInWhenReady. The view is made VISIBLE first so that it
     * takes part in layout and gets a height before it slides out.
     */
    public static void slideUpOutWhenReady(final View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1.0f);

        if(v.getHeight() > 0) {
            animateOutToTop(v);
        }
        else {
            v.post(new Runnable() {
                @Override
                public void run() {
                    ViewHelper.slideUpOut(v);
                }
            });
        }
    }

    /**
     * Stops the picker's child views from taking focus.
     */
    public static void blockDescendantFocus(android.widget.NumberPicker picker) {
        picker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Walks nested ViewGroups depth first. CompoundButton covers CheckBox, RadioButton and Switch,
     * and a matched button is not searched further. setButtonTintList needs API 21.
     */
    public static void setCheckBoxTint(ViewGroup root, ColorStateList color) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof CompoundButton) {
                  ((CompoundButton) child).setButtonTintList(color);
            } else if (child instanceof ViewGroup) {
                setCheckBoxTint((ViewGroup) child, color);
            }
        }
    }

    /**
     * This walker and the next four test for TextView first, so buttons and EditTexts, which are
     * TextViews, are changed too. Any other ViewGroup is searched recursively, and the root itself
     * is never changed.
     */
    public static void setTextActivated(ViewGroup root, boolean isActivated) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setActivated(isActivated);
            } else if (child instanceof ViewGroup) {
                setTextActivated((ViewGroup) child, isActivated);
            }
        }
    }

    /**
     * Sets the alpha of the whole view, background included, not only of the text colour.
     */
    public static void setTextAlpha(ViewGroup root, float alpha) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setAlpha(alpha);
            } else if (child instanceof ViewGroup) {
                setTextAlpha((ViewGroup) child, alpha);
            }
        }
    }

    public static void setTextColor2(ViewGroup root, ColorStateList color) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                setTextColor2((ViewGroup) child, color);
            }
        }
    }

    /**
     * Replaces any existing touch listener on each TextView; passing null clears them.
     */
    public static void setTextTouchListener(ViewGroup root, View.OnTouchListener listener) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setOnTouchListener(listener);
            } else if (child instanceof ViewGroup) {
                setTextTouchListener((ViewGroup) child, listener);
            }
        }
    }

    public static void setTextTypeface(ViewGroup root, Typeface typeface) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                setTextTypeface((ViewGroup) child, typeface);
            }
        }
    }

}
