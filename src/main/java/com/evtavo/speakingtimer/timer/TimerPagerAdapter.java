package com.evtavo.speakingtimer.timer;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.timer.AppSettings;
import app.timer.ChangeListener;
import app.timer.CountdownTimer;

/**
 * One page per timer, in the order of {@link AppSettings#getFinishedTimers()}; the pages are empty,
 * as the timer view above them shows the current timer. They follow the timers as they are added
 * and removed.
 */
class TimerPagerAdapter extends PagerAdapter implements ChangeListener {

    TimerPagerAdapter(FragmentManager fragmentManager) {
    }

    private List<CountdownTimer> getTimers() {
        return AppSettings.getInstance().getFinishedTimers();
    }

    @Override
    public int getCount() {
        // Read afresh from AppSettings on each call, so the count follows the current list.
        return getTimers().size();
    }

    CountdownTimer getTimerAt(int position) {
        return getTimers().get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A blank view; the page only gives the pager something to swipe to.
        View page = new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are made again on every change, so they match the timers now held.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onTimerAdded(CountdownTimer timer) {
        // With POSITION_NONE, this rebuilds every page after a timer is added or removed.
        notifyDataSetChanged();
    }

    @Override
    public void onTimerChanged(CountdownTimer oldTimer, CountdownTimer newTimer) {
    }

    @Override
    public void onTimerRemoved(CountdownTimer timer) {
        notifyDataSetChanged();
    }
}
