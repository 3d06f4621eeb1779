/*
 * Exposes the three views of fragment_filter_goods, two text views and a list, with a bindable
 * click listener, plus static factories that inflate that layout or bind an existing view. The
 * factories all hand R.layout.fragment_filter_goods to ViewDataBinding, and a concrete subclass
 * supplies setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentFilterGoodsBinding extends ViewDataBinding {
  public final TextView btnClear;

  public final TextView btnSure;

  public final RecyclerView recyclerview;

  /**
   * Stored by setListener and read back by getListener; BR.Listener names it in change
   * notifications.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentFilterGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClear, TextView btnSure, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnSure = btnSure;
    this.recyclerview = recyclerview;
  }

  /**
   * Implementations must record the listener and request a rebind before it reaches any view.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static FragmentFilterGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFilterGoodsBinding>inflateInternal(inflater, R.layout.fragment_filter_goods, root, attachToRoot, component);
  }

  public static FragmentFilterGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterGoodsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentFilterGoodsBinding>inflateInternal(inflater, R.layout.fragment_filter_goods, null, false, component);
  }

  public static FragmentFilterGoodsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from fragment_filter_goods.
   */
  @Deprecated
  public static FragmentFilterGoodsBinding bind(View view, Object component) {
    return (FragmentFilterGoodsBinding)bind(component, view, R.layout.fragment_filter_goods);
  }
}
