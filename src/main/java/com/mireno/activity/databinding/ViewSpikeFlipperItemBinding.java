/*
 * Abstract binding for the view_spike_flipper_item layout, exposing its image and its time and
 * title texts as public fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_spike_flipper_item. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ViewSpikeFlipperItemBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView time;

  public final TextView title;

  /**
   * The subclass supplies the three views already cast from its mapped slots.
   */
  protected ViewSpikeFlipperItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.time = time;
    this.title = title;
  }

  public static ViewSpikeFlipperItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikeFlipperItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id is fixed here, so every inflate overload yields this layout's binding.
    return ViewDataBinding.<ViewSpikeFlipperItemBinding>inflateInternal(inflater, R.layout.view_spike_flipper_item, root, attachToRoot, component);
  }

  public static ViewSpikeFlipperItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikeFlipperItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attaching: the root's layout params are not resolved against a parent.
    return ViewDataBinding.<ViewSpikeFlipperItemBinding>inflateInternal(inflater, R.layout.view_spike_flipper_item, null, false, component);
  }

  public static ViewSpikeFlipperItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpikeFlipperItemBinding bind(View view, Object component) {
    // The result is cast to this type, so view should be the root of a view_spike_flipper_item
    // layout.
    return (ViewSpikeFlipperItemBinding)bind(component, view, R.layout.view_spike_flipper_item);
  }
}
