/*
 * Declares typed fields for the theme_fly_layout root and its two ImageViews, plus a bindable
 * click-listener variable whose setter the concrete subclass implements. The getter returns
 * mListener as last stored. The subclass's setListener stores the value and requests the rebind
 * that applies it. The static inflate and bind overloads all resolve to ViewDataBinding calls with
 * R.layout.theme_fly_layout, and the shorter ones supply DataBindingUtil.getDefaultComponent.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ThemeFlyLayoutBinding extends ViewDataBinding {
  public final ImageView imgTip;

  public final ImageView imgTop;

  public final ConstraintLayout rootView;

  @Bindable
  protected View.OnClickListener mListener;

  protected ThemeFlyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgTip, ImageView imgTop, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTip = imgTip;
    this.imgTop = imgTop;
    this.rootView = rootView;
  }

  /**
   * Abstract so the subclass can both store the listener and schedule the pass that applies it to
   * the views.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ThemeFlyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeFlyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ThemeFlyLayoutBinding>inflateInternal(inflater, R.layout.theme_fly_layout, root, attachToRoot, component);
  }

  public static ThemeFlyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeFlyLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ThemeFlyLayoutBinding>inflateInternal(inflater, R.layout.theme_fly_layout, null, false, component);
  }

  public static ThemeFlyLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeFlyLayoutBinding bind(View view, Object component) {
    return (ThemeFlyLayoutBinding)bind(component, view, R.layout.theme_fly_layout);
  }
}
