/*
 * Gives typed access to the fragment_store_item8 layout's ConstraintLayout root and the single
 * ImageView inside it. Instances come from the inflate overloads, which inflate
 * R.layout.fragment_store_item8, or from bind, which wraps an existing view. The overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentStoreItem8Binding extends ViewDataBinding {
  public final ImageView imgSingle;

  public final ConstraintLayout rootView;

  /**
   * rootView receives slot 0 of the mapped views, which is the layout root itself rather than a
   * child.
   */
  protected FragmentStoreItem8Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSingle, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSingle = imgSingle;
    this.rootView = rootView;
  }

  public static FragmentStoreItem8Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem8Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStoreItem8Binding>inflateInternal(inflater, R.layout.fragment_store_item8, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent; pass a parent and attachToRoot to the three-argument
   * form to add the view to a ViewGroup.
   */
  public static FragmentStoreItem8Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem8Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStoreItem8Binding>inflateInternal(inflater, R.layout.fragment_store_item8, null, false, component);
  }

  public static FragmentStoreItem8Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem8Binding bind(View view, Object component) {
    return (FragmentStoreItem8Binding)bind(component, view, R.layout.fragment_store_item8);
  }
}
