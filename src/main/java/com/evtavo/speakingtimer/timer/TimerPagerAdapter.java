package com.evtavo.speakingtimer.timer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import java.util.Objects;

import app.timer.AppSettings;
import app.timer.ChangeListener;
import app.timer.CountdownTimer;

/**
 * One page per timer, in the order of {@link AppSettings#getFinishedTimers()}; each page shows its
 * timer's label. The pages follow the timers as they are added, changed and removed.
 */
class TimerPagerAdapter extends PagerAdapter implements ChangeListener {

    TimerPagerAdapter(FragmentManager fragmentManager) {
    }

    private List<CountdownTimer> getTimers() {
        return AppSettings.getInstance().getFinishedTimers();
    }

    @Override
    public int getCount() {
        return getTimers().size();
    }

    CountdownTimer getTimerAt(int position) {
        return getTimers().get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        page.setText(getTimerAt(position).getLabel());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are made again on every change, so each shows the timer now at its place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onTimerAdded(CountdownTimer timer) {
        notifyDataSetChanged();
    }

    @Override
    public void onTimerChanged(CountdownTimer oldTimer, CountdownTimer newTimer) {
        if (!Objects.equals(oldTimer.getLabel(), newTimer.getLabel())) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onTimerRemoved(CountdownTimer timer) {
        notifyDataSetChanged();
    }
}
