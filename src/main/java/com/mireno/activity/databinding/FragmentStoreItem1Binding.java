/*
 * Gives typed access to layout fragment_store_item1, whose only named child is a LinearLayout.
 * Each static inflate or bind overload passes this layout's id to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default component. The subclass supplies the
 * child through the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentStoreItem1Binding extends ViewDataBinding {
  /**
   * Despite its name, this is the child in slot 1, not the layout's root; the root is a separate
   * LinearLayout that the subclass keeps private.
   */
  public final LinearLayout llRoot;

  protected FragmentStoreItem1Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

  public static FragmentStoreItem1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies its layout
    // params.
    return ViewDataBinding.<FragmentStoreItem1Binding>inflateInternal(inflater, R.layout.fragment_store_item1, root, attachToRoot, component);
  }

  public static FragmentStoreItem1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem1Binding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so layout params on the layout's root element are not applied at
    // inflate time.
    return ViewDataBinding.<FragmentStoreItem1Binding>inflateInternal(inflater, R.layout.fragment_store_item1, null, false, component);
  }

  public static FragmentStoreItem1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem1Binding bind(View view, Object component) {
    // Attaches to an already inflated view; the cast assumes that view came from
    // fragment_store_item1.
    return (FragmentStoreItem1Binding)bind(component, view, R.layout.fragment_store_item1);
  }
}
