package com.evtavo.speakingtimer;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.timer.binding.ActivityTimerInfoBindingImpl;
import app.timer.binding.TimerViewBindingImpl;

/**
 * Maps each data-bound layout to its binding class. The layout's root carries the tag
 * "layout/NAME_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl {

  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A data-bound layout's root always carries a tag, so an untagged view cannot be bound.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.activity_timer_info) {
      // The tag must match exactly. A mismatch throws instead of building the wrong binding class.
      if ("layout/activity_timer_info_0".equals(tag)) {
        return new ActivityTimerInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_timer_info is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.timer_fragment) {
      if ("layout/timer_fragment_0".equals(tag)) {
        return new TimerViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for timer_fragment is invalid. Received: " + tag);
    }
    // Layout ids this mapper does not know return null rather than throwing.
    return null;
  }
}
