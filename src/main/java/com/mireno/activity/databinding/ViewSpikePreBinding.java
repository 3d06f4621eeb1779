/*
 * Abstract binding for the view_spike_pre layout, whose only exposed view is the content TextView.
 * The static inflate and bind overloads all resolve R.layout.view_spike_pre through
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ViewSpikePreBinding extends ViewDataBinding {
  public final TextView content;

  /**
   * content arrives already cast by the subclass.
   */
  protected ViewSpikePreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public static ViewSpikePreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikePreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, root must be non-null to receive the inflated views.
    return ViewDataBinding.<ViewSpikePreBinding>inflateInternal(inflater, R.layout.view_spike_pre, root, attachToRoot, component);
  }

  public static ViewSpikePreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikePreBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ViewSpikePreBinding>inflateInternal(inflater, R.layout.view_spike_pre, null, false, component);
  }

  public static ViewSpikePreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikePreBinding bind(View view, Object component) {
    // view should be the root of a view_spike_pre layout, because the result is cast to this type.
    return (ViewSpikePreBinding)bind(component, view, R.layout.view_spike_pre);
  }
}
