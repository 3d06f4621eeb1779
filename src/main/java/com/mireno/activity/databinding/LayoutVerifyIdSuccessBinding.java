/*
 * Holds the views of layout_verify_id_success, a ConstraintLayout, the imBack image and the tvSure
 * text view, plus a bindable click listener. Each static inflate and bind method reaches the
 * library call with this layout's resource id. Overloads lacking a component use DataBindingUtil's
 * default one. The implementing class provides setListener and puts the listener on the views when
 * it binds.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class LayoutVerifyIdSuccessBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  public final TextView tvSure;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the given references only. The order of the parameters must match what the subclass
   * passes.
   */
  protected LayoutVerifyIdSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.tvSure = tvSure;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LayoutVerifyIdSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyIdSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, root gives layout params but does not receive
    // the view.
    return ViewDataBinding.<LayoutVerifyIdSuccessBinding>inflateInternal(inflater, R.layout.layout_verify_id_success, root, attachToRoot, component);
  }

  public static LayoutVerifyIdSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyIdSuccessBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the view comes back unattached and without parent layout params.
    return ViewDataBinding.<LayoutVerifyIdSuccessBinding>inflateInternal(inflater, R.layout.layout_verify_id_success, null, false, component);
  }

  public static LayoutVerifyIdSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyIdSuccessBinding bind(View view, Object component) {
    // The view must be the root of layout_verify_id_success for the cast to hold.
    return (LayoutVerifyIdSuccessBinding)bind(component, view, R.layout.layout_verify_id_success);
  }
}
