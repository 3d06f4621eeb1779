/*
 * Declares the typed binding for the size-choice item layout, exposing its text view and a
 * bindable click listener that the concrete subclass sets. The static inflate and bind factories
 * either take a component or fetch DataBindingUtil's default one. All of them end in
 * ViewDataBinding with the adapter_choose_size_item_layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AdapterChooseSizeItemLayoutBinding extends ViewDataBinding {
  public final TextView text;

  /**
   * Kept here for getListener; only setListener in the subclass assigns it and schedules the
   * rebind that applies it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected AdapterChooseSizeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static AdapterChooseSizeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseSizeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterChooseSizeItemLayoutBinding>inflateInternal(inflater, R.layout.adapter_choose_size_item_layout, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree: no parent is given and nothing is attached.
   */
  public static AdapterChooseSizeItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseSizeItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AdapterChooseSizeItemLayoutBinding>inflateInternal(inflater, R.layout.adapter_choose_size_item_layout, null, false, component);
  }

  public static AdapterChooseSizeItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseSizeItemLayoutBinding bind(View view, Object component) {
    // Casts the binding obtained for view, so view must belong to this layout.
    return (AdapterChooseSizeItemLayoutBinding)bind(component, view, R.layout.adapter_choose_size_item_layout);
  }
}
