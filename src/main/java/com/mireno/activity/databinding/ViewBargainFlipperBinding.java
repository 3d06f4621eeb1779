/*
 * Provides typed access to the TextView content and the ImageView image of the
 * view_bargain_flipper layout, along with static inflate and bind factories. The overloads taking
 * no component use DataBindingUtil.getDefaultComponent and delegate to the deprecated variants. In
 * those variants, ViewDataBinding.inflateInternal or bind does the work, keyed by
 * R.layout.view_bargain_flipper. The concrete subclass fills both fields through the protected
 * constructor.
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

public abstract class ViewBargainFlipperBinding extends ViewDataBinding {
  public final TextView content;

  public final ImageView image;

  protected ViewBargainFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
  }

  public static ViewBargainFlipperBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only uses root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBargainFlipperBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewBargainFlipperBinding>inflateInternal(inflater, R.layout.view_bargain_flipper, root, attachToRoot, component);
  }

  public static ViewBargainFlipperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBargainFlipperBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the view comes back detached.
    return ViewDataBinding.<ViewBargainFlipperBinding>inflateInternal(inflater, R.layout.view_bargain_flipper, null, false, component);
  }

  public static ViewBargainFlipperBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBargainFlipperBinding bind(View view, Object component) {
    return (ViewBargainFlipperBinding)bind(component, view, R.layout.view_bargain_flipper);
  }
}
