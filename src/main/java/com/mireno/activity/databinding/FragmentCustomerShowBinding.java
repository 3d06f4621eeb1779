/*
 * Holds typed references to the six views of the fragment_customer_show layout plus a bindable
 * click listener, and provides static factories that inflate the layout or bind an inflated view.
 * Every factory passes R.layout.fragment_customer_show to ViewDataBinding, which builds the
 * concrete subclass that implements setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCustomerShowBinding extends ViewDataBinding {
  public final TextView btnEdit;

  public final TextView btnPublish;

  public final MagicIndicator indicator;

  public final LinearLayout llNoresource;

  public final SmartRefreshLayout pulltorefreshlayoutShow;

  public final RecyclerView recyclerviewShow;

  /**
   * Backing field for the bindable listener; subclasses write it in setListener and read it when
   * rebinding.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentCustomerShowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEdit, TextView btnPublish, MagicIndicator indicator, LinearLayout llNoresource, SmartRefreshLayout pulltorefreshlayoutShow, RecyclerView recyclerviewShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnPublish = btnPublish;
    this.indicator = indicator;
    this.llNoresource = llNoresource;
    this.pulltorefreshlayoutShow = pulltorefreshlayoutShow;
    this.recyclerviewShow = recyclerviewShow;
  }

  /**
   * Must store the listener and request a rebind; the value reaches the views only once bindings
   * execute.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the stored listener, or null until one is set.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; root may be null when attachToRoot is false.
   */
  public static FragmentCustomerShowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerShowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCustomerShowBinding>inflateInternal(inflater, R.layout.fragment_customer_show, root, attachToRoot, component);
  }

  public static FragmentCustomerShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerShowBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentCustomerShowBinding>inflateInternal(inflater, R.layout.fragment_customer_show, null, false, component);
  }

  public static FragmentCustomerShowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerShowBinding bind(View view, Object component) {
    // Assumes view was inflated from fragment_customer_show.
    return (FragmentCustomerShowBinding)bind(component, view, R.layout.fragment_customer_show);
  }
}
