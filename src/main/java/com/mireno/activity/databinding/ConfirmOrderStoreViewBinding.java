/*
 * Gives typed access to the three views with ids in confirm_order_store_view, plus the usual ways
 * to create its binding. The inflate overloads build a new tree from the layout and the bind
 * overloads attach to a tree that already exists. Both return a subclass instance, which passes
 * the views to this constructor. The class declares no variables, so it only exposes views.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ConfirmOrderStoreViewBinding extends ViewDataBinding {
  /**
   * deliver is typed as plain View, so only View methods are available without a cast.
   */
  public final View deliver;

  public final TextView name;

  public final LinearLayout shopLayout;

  protected ConfirmOrderStoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View deliver, TextView name, LinearLayout shopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliver = deliver;
    this.name = name;
    this.shopLayout = shopLayout;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout params.
   */
  public static ConfirmOrderStoreViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmOrderStoreViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ConfirmOrderStoreViewBinding>inflateInternal(inflater, R.layout.confirm_order_store_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  public static ConfirmOrderStoreViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmOrderStoreViewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ConfirmOrderStoreViewBinding>inflateInternal(inflater, R.layout.confirm_order_store_view, null, false, component);
  }

  /**
   * Only works on the root of a tree inflated from confirm_order_store_view, since the lookup uses
   * that layout id.
   */
  public static ConfirmOrderStoreViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmOrderStoreViewBinding bind(View view, Object component) {
    return (ConfirmOrderStoreViewBinding)bind(component, view, R.layout.confirm_order_store_view);
  }
}
