/*
 * Declares the text view and the bindable click listener of the publish tag item layout, leaving
 * setListener to a concrete subclass. Each static inflate or bind overload ends in a
 * ViewDataBinding call with R.layout.publish_tag_item_layout. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class PublishTagItemLayoutBinding extends ViewDataBinding {
  public final TextView text;

  @Bindable
  protected View.OnClickListener mListener;

  protected PublishTagItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters, but the new view is not added
   * to it.
   */
  public static PublishTagItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishTagItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PublishTagItemLayoutBinding>inflateInternal(inflater, R.layout.publish_tag_item_layout, root, attachToRoot, component);
  }

  public static PublishTagItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishTagItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root has no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<PublishTagItemLayoutBinding>inflateInternal(inflater, R.layout.publish_tag_item_layout, null, false, component);
  }

  public static PublishTagItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishTagItemLayoutBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (PublishTagItemLayoutBinding)bind(component, view, R.layout.publish_tag_item_layout);
  }
}
