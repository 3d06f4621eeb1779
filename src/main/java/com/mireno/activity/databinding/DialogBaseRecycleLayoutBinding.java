/*
 * Declares the button, constraint layout and recycler view fields plus a bindable click-listener
 * property for dialog_base_recycle_layout. setListener is left to a subclass. The inflate and bind
 * overloads without a component take DataBindingUtil's default component and forward to the
 * deprecated overloads. Those have ViewDataBinding inflate R.layout.dialog_base_recycle_layout or
 * bind a view already built from it.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class DialogBaseRecycleLayoutBinding extends ViewDataBinding {
  public final Button button;

  public final ConstraintLayout layout;

  public final RecyclerView recyclerView;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The constructor stores views already resolved by the subclass, and nothing is looked up here.
   */
  protected DialogBaseRecycleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ConstraintLayout layout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static DialogBaseRecycleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseRecycleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogBaseRecycleLayoutBinding>inflateInternal(inflater, R.layout.dialog_base_recycle_layout, root, attachToRoot, component);
  }

  public static DialogBaseRecycleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseRecycleLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // A null root and false mean no parent layout parameters apply and the view stays detached.
    return ViewDataBinding.<DialogBaseRecycleLayoutBinding>inflateInternal(inflater, R.layout.dialog_base_recycle_layout, null, false, component);
  }

  public static DialogBaseRecycleLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseRecycleLayoutBinding bind(View view, Object component) {
    // The layout id tells DataBindingUtil which binding class to build for the view.
    return (DialogBaseRecycleLayoutBinding)bind(component, view, R.layout.dialog_base_recycle_layout);
  }
}
