/*
 * Declares the flip-time layout's SpikeCountDownView and ViewFlipper as final fields so callers
 * reach them directly; no variables are bindable. Inflate overloads route to inflateInternal with
 * R.layout.view_flip_time, the shorter ones passing DataBindingUtil's default component. bind
 * attaches to an existing tree.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.SpikeCountDownView;

public abstract class ViewFlipTimeBinding extends ViewDataBinding {
  public final SpikeCountDownView countDownView;

  public final ViewFlipper flipper;

  /**
   * countDownView and flipper arrive from slots 1 and 2 of the concrete class's array.
   */
  protected ViewFlipTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, SpikeCountDownView countDownView, ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.flipper = flipper;
  }

  public static ViewFlipTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFlipTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewFlipTimeBinding>inflateInternal(inflater, R.layout.view_flip_time, root, attachToRoot, component);
  }

  public static ViewFlipTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFlipTimeBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the root is detached and gets no parent layout parameters.
    return ViewDataBinding.<ViewFlipTimeBinding>inflateInternal(inflater, R.layout.view_flip_time, null, false, component);
  }

  public static ViewFlipTimeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFlipTimeBinding bind(View view, Object component) {
    // Binds view's tree with this layout's id and casts the result.
    return (ViewFlipTimeBinding)bind(component, view, R.layout.view_flip_time);
  }
}
