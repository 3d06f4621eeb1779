/*
 * Abstract binding for the view_spike_count_down layout. It keeps the layout's six TextViews as
 * public fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.view_spike_count_down, so the concrete
 * subclass for that layout is what comes back. The overloads without a component fill in
 * DataBindingUtil's default one.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ViewSpikeCountDownBinding extends ViewDataBinding {
  public final TextView colon;

  public final TextView colon1;

  public final TextView content;

  public final TextView hour;

  public final TextView minute;

  public final TextView second;

  /**
   * The subclass calls this with views already looked up in the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ViewSpikeCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView colon, TextView colon1, TextView content, TextView hour, TextView minute, TextView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colon = colon;
    this.colon1 = colon1;
    this.content = content;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  public static ViewSpikeCountDownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the overload below, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikeCountDownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewSpikeCountDownBinding>inflateInternal(inflater, R.layout.view_spike_count_down, root, attachToRoot, component);
  }

  public static ViewSpikeCountDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikeCountDownBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the layout root's layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ViewSpikeCountDownBinding>inflateInternal(inflater, R.layout.view_spike_count_down, null, false, component);
  }

  public static ViewSpikeCountDownBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikeCountDownBinding bind(View view, Object component) {
    // The result is cast to this type, so view should be the root of a view_spike_count_down
    // layout.
    return (ViewSpikeCountDownBinding)bind(component, view, R.layout.view_spike_count_down);
  }
}
