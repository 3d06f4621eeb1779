/*
 * Declares the typed view fields and the bindable click-listener property for the
 * dialog_base_bottom layout. setListener is left to a concrete subclass, which resolves the views
 * and applies the listener. The inflate and bind overloads without a component fetch the default
 * component from DataBindingUtil and forward to the deprecated overloads. Those have
 * ViewDataBinding inflate R.layout.dialog_base_bottom or bind an existing view built from it.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogBaseBottomBinding extends ViewDataBinding {
  public final ImageView close;

  public final FrameLayout contentLayout;

  public final TextView hint;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The view arguments arrive already resolved from the layout, and this constructor only stores
   * them.
   */
  protected DialogBaseBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, FrameLayout contentLayout, TextView hint, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentLayout = contentLayout;
    this.hint = hint;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  public static DialogBaseBottomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBottomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogBaseBottomBinding>inflateInternal(inflater, R.layout.dialog_base_bottom, root, attachToRoot, component);
  }

  public static DialogBaseBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBottomBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogBaseBottomBinding>inflateInternal(inflater, R.layout.dialog_base_bottom, null, false, component);
  }

  public static DialogBaseBottomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBottomBinding bind(View view, Object component) {
    return (DialogBaseBottomBinding)bind(component, view, R.layout.dialog_base_bottom);
  }
}
