/*
 * Gives typed access to the views of layout fragment_store_item0, whose only named child is a
 * ConvenientBanner. Every static inflate or bind overload ends in a ViewDataBinding call that
 * carries this layout's id, and the overloads without a component pass DataBindingUtil's default
 * component. The concrete subclass finds the banner and hands it in through the protected
 * constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mireno.activity.R;

public abstract class FragmentStoreItem0Binding extends ViewDataBinding {
  /**
   * Banner view located by its id when the binding is built; final, so it stays the same view for
   * the binding's whole life.
   */
  public final ConvenientBanner lvpBanner;

  protected FragmentStoreItem0Binding(Object _bindingComponent, View _root, int _localFieldCount, ConvenientBanner lvpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvpBanner = lvpBanner;
  }

  public static FragmentStoreItem0Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem0Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the parent is still used to size the inflated view's layout params,
    // but the view is not added to it.
    return ViewDataBinding.<FragmentStoreItem0Binding>inflateInternal(inflater, R.layout.fragment_store_item0, root, attachToRoot, component);
  }

  public static FragmentStoreItem0Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem0Binding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so layout params declared on the layout's root element are not applied
    // until the caller adds the view to a parent.
    return ViewDataBinding.<FragmentStoreItem0Binding>inflateInternal(inflater, R.layout.fragment_store_item0, null, false, component);
  }

  public static FragmentStoreItem0Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem0Binding bind(View view, Object component) {
    // Binds a view that already exists instead of inflating one; the cast expects the view to come
    // from this same layout.
    return (FragmentStoreItem0Binding)bind(component, view, R.layout.fragment_store_item0);
  }
}
