/*
 * Declares the content and title text views of the copy-content layout as final fields for callers
 * that inflate or bind it; there are no bindable variables. All inflate overloads route to
 * inflateInternal with R.layout.view_copy_content, the shorter ones using DataBindingUtil's
 * default component. bind attaches to a tree that is already inflated.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ViewCopyContentBinding extends ViewDataBinding {
  public final TextView content;

  public final TextView title;

  protected ViewCopyContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  public static ViewCopyContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // If root is null, the tree is neither attached nor given parent layout parameters, whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCopyContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewCopyContentBinding>inflateInternal(inflater, R.layout.view_copy_content, root, attachToRoot, component);
  }

  public static ViewCopyContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCopyContentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewCopyContentBinding>inflateInternal(inflater, R.layout.view_copy_content, null, false, component);
  }

  public static ViewCopyContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCopyContentBinding bind(View view, Object component) {
    // Looks up or builds the binding for view's tree with this layout's id and casts it to this
    // type.
    return (ViewCopyContentBinding)bind(component, view, R.layout.view_copy_content);
  }
}
