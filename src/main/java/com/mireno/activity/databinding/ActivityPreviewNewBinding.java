/*
 * Gives typed access to the preview layout, which has no variables and no view fields. The static
 * inflate and bind methods either inflate that layout or wrap an existing root, and they return
 * the concrete subclass through ViewDataBinding helpers. Callers use the result mainly for
 * getRoot.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityPreviewNewBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign, so construction only passes through to ViewDataBinding.
   */
  protected ActivityPreviewNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityPreviewNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If attachToRoot is true, the layout is added to root, but the binding still wraps the
    // layout's own root.
    return ViewDataBinding.<ActivityPreviewNewBinding>inflateInternal(inflater, R.layout.activity_preview_new, root, attachToRoot, component);
  }

  public static ActivityPreviewNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewNewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself, for example via
    // setContentView.
    return ViewDataBinding.<ActivityPreviewNewBinding>inflateInternal(inflater, R.layout.activity_preview_new, null, false, component);
  }

  public static ActivityPreviewNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewNewBinding bind(View view, Object component) {
    // Requires the root view of this layout and casts the result.
    return (ActivityPreviewNewBinding)bind(component, view, R.layout.activity_preview_new);
  }
}
