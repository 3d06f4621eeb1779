/*
 * Binding for activity_login_new with no view fields and no variables. It only ties that layout to
 * the data-binding machinery, so callers can inflate it or bind an existing root and work with
 * getRoot().
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  /**
   * No views are passed; _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with root for layout params, attaching only when attachToRoot is true.
   */
  public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates R.layout.activity_login_new with the given
   * component.
   */
  @Deprecated
  public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static ActivityLoginNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; explicit component, never attaches.
   */
  @Deprecated
  public static ActivityLoginNewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_login_new layout.
   */
  public static ActivityLoginNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must belong to this layout id.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
