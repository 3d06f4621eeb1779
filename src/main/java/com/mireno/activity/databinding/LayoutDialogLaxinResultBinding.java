/*
 * Binds the laxin result dialog layout, giving typed access to its close ImageView and holding one
 * bindable click listener variable. The binding is built by inflating the layout or wrapping a
 * view already inflated from it; overloads without a component pass DataBindingUtil's default one
 * to the deprecated overloads. Subclasses store the listener in mListener through setListener, and
 * getListener reads it back.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class LayoutDialogLaxinResultBinding extends ViewDataBinding {
  public final ImageView btnClose;

  /**
   * Marked bindable so a change can be announced under its BR id; subclasses write it from
   * setListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected LayoutDialogLaxinResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  /**
   * Abstract so the concrete binding can both store the listener and schedule a rebind that
   * applies it to the views.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    // Returns whatever was last set, or null if setListener has not been called.
    return mListener;
  }

  public static LayoutDialogLaxinResultBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogLaxinResultBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If attachToRoot is true, LayoutInflater adds the inflated root to the given parent.
    return ViewDataBinding.<LayoutDialogLaxinResultBinding>inflateInternal(inflater, R.layout.layout_dialog_laxin_result, root, attachToRoot, component);
  }

  public static LayoutDialogLaxinResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogLaxinResultBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutDialogLaxinResultBinding>inflateInternal(inflater, R.layout.layout_dialog_laxin_result, null, false, component);
  }

  public static LayoutDialogLaxinResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogLaxinResultBinding bind(View view, Object component) {
    // The cast assumes the view came from the laxin result layout.
    return (LayoutDialogLaxinResultBinding)bind(component, view, R.layout.layout_dialog_laxin_result);
  }
}
