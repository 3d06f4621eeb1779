/*
 * Exposes the four views of adapter_spike_time_layout as final fields and supplies inflate and
 * bind factories for that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which pass the layout id to
 * ViewDataBinding. No bindable variable is declared, so callers set the views directly.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AdapterSpikeTimeLayoutBinding extends ViewDataBinding {
  public final TextView day;

  /**
   * The layout's root, which the subclass fills from slot 0 of the mapped views.
   */
  public final ConstraintLayout rootView;

  public final TextView status;

  public final TextView time;

  /**
   * Parameters arrive in the order the subclass casts them; each field is assigned once.
   */
  protected AdapterSpikeTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView day, ConstraintLayout rootView, TextView status, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.rootView = rootView;
    this.status = status;
    this.time = time;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view stays detached.
   */
  public static AdapterSpikeTimeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpikeTimeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterSpikeTimeLayoutBinding>inflateInternal(inflater, R.layout.adapter_spike_time_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached.
   */
  public static AdapterSpikeTimeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpikeTimeLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AdapterSpikeTimeLayoutBinding>inflateInternal(inflater, R.layout.adapter_spike_time_layout, null, false, component);
  }

  /**
   * view must be the root of adapter_spike_time_layout; the result is cast to this type.
   */
  public static AdapterSpikeTimeLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpikeTimeLayoutBinding bind(View view, Object component) {
    return (AdapterSpikeTimeLayoutBinding)bind(component, view, R.layout.adapter_spike_time_layout);
  }
}
