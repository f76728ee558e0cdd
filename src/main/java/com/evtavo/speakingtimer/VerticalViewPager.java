package com.evtavo.speakingtimer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages follow one another top to bottom: vertical swipes turn the pages.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No over-scroll effect is drawn at either end of the page list.
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Moves each page back under the pager horizontally and lays the pages out vertically.
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancels the pager's own sideways offset, then shifts the page down by the same
                // fraction of its height; position 1 is one full page below.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
    }

    /**
     * Swaps the event's x and y, relative to the view's size, so the pager reads a vertical swipe
     * as a horizontal one.
     */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // In a 400 x 800 view a touch at (100, 400) becomes (200, 200).
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Swaps back, since the same event object goes on to the child views when not intercepted.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
