/*
 * Gives typed access to the five TextViews of the store_hotzone_count_down layout and the static
 * ways to obtain them. The inflate overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads, which call
 * inflateInternal with the layout id. bind does the same for a view that is already inflated. The
 * concrete subclass supplies the views to the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class StoreHotzoneCountDownBinding extends ViewDataBinding {
  public final TextView colon;

  public final TextView colon1;

  public final TextView hour;

  public final TextView minute;

  public final TextView second;

  protected StoreHotzoneCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView colon, TextView colon1, TextView hour, TextView minute, TextView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colon = colon;
    this.colon1 = colon1;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  public static StoreHotzoneCountDownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreHotzoneCountDownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<StoreHotzoneCountDownBinding>inflateInternal(inflater, R.layout.store_hotzone_count_down, root, attachToRoot, component);
  }

  public static StoreHotzoneCountDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreHotzoneCountDownBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<StoreHotzoneCountDownBinding>inflateInternal(inflater, R.layout.store_hotzone_count_down, null, false, component);
  }

  public static StoreHotzoneCountDownBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreHotzoneCountDownBinding bind(View view, Object component) {
    return (StoreHotzoneCountDownBinding)bind(component, view, R.layout.store_hotzone_count_down);
  }
}
