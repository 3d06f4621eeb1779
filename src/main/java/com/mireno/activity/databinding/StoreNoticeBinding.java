/*
 * Exposes the three views of the store_notice layout as public fields: countdown as a plain View,
 * imgLeft as an ImageView and tvRigth as a TextView. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.store_notice. The shorter forms supply
 * DataBindingUtil.getDefaultComponent as the component.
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

public abstract class StoreNoticeBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it before using anything more specific.
   */
  public final View countdown;

  public final ImageView imgLeft;

  public final TextView tvRigth;

  protected StoreNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, View countdown, ImageView imgLeft, TextView tvRigth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdown = countdown;
    this.imgLeft = imgLeft;
    this.tvRigth = tvRigth;
  }

  public static StoreNoticeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreNoticeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<StoreNoticeBinding>inflateInternal(inflater, R.layout.store_notice, root, attachToRoot, component);
  }

  public static StoreNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreNoticeBinding inflate(LayoutInflater inflater, Object component) {
    // Passing null and false leaves the new view without a parent, for the caller to attach.
    return ViewDataBinding.<StoreNoticeBinding>inflateInternal(inflater, R.layout.store_notice, null, false, component);
  }

  /**
   * Use this for a store_notice view that is already inflated, to get its binding without
   * inflating again.
   */
  public static StoreNoticeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreNoticeBinding bind(View view, Object component) {
    return (StoreNoticeBinding)bind(component, view, R.layout.store_notice);
  }
}
