/*
 * Abstract binding for logistics_progress. It holds the date, time and orderState texts, a point
 * image and the two lines lineTop and lineBottom as final fields, and provides static inflate and
 * bind factories. No bindable variable is declared, so these fields are the only handles to the
 * views. Factories without a component argument use DataBindingUtil's default and forward to the
 * deprecated overloads with this layout id.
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

public abstract class LogisticsProgressBinding extends ViewDataBinding {
  public final TextView date;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it.
   */
  public final View lineBottom;

  public final View lineTop;

  public final TextView orderState;

  public final ImageView point;

  public final TextView time;

  /**
   * Parameter order must match the casts in the concrete constructor: date, lineBottom, lineTop,
   * orderState, point, time.
   */
  protected LogisticsProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, View lineBottom, View lineTop, TextView orderState, ImageView point, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.orderState = orderState;
    this.point = point;
    this.time = time;
  }

  public static LogisticsProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogisticsProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LogisticsProgressBinding>inflateInternal(inflater, R.layout.logistics_progress, root, attachToRoot, component);
  }

  public static LogisticsProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogisticsProgressBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<LogisticsProgressBinding>inflateInternal(inflater, R.layout.logistics_progress, null, false, component);
  }

  public static LogisticsProgressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogisticsProgressBinding bind(View view, Object component) {
    // The view must be the root of logistics_progress for the cast to hold.
    return (LogisticsProgressBinding)bind(component, view, R.layout.logistics_progress);
  }
}
