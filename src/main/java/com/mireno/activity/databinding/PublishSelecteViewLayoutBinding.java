/*
 * Abstract binding for publish_selecte_view_layout that exposes an add TextView, an image and a
 * remove View, along with one bindable click listener. A subclass implements setListener to store
 * mListener and rebind, and getListener returns the stored value. The inflate and bind overloads
 * without a component use DataBindingUtil's default and forward to the deprecated overloads, which
 * pass this layout id to the library.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class PublishSelecteViewLayoutBinding extends ViewDataBinding {
  public final TextView add;

  public final ImageView image;

  /**
   * Typed as plain View, so callers get only View methods on it.
   */
  public final View remove;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameter order add, image, remove must match the subclass's casts.
   */
  protected PublishSelecteViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView add, ImageView image, View remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.image = image;
    this.remove = remove;
  }

  /**
   * Implementations store the listener and request a rebind so it reaches the clickable views.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Null until setListener has been called.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static PublishSelecteViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishSelecteViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Delegates to the library with this layout's id.
    return ViewDataBinding.<PublishSelecteViewLayoutBinding>inflateInternal(inflater, R.layout.publish_selecte_view_layout, root, attachToRoot, component);
  }

  public static PublishSelecteViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishSelecteViewLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container.
    return ViewDataBinding.<PublishSelecteViewLayoutBinding>inflateInternal(inflater, R.layout.publish_selecte_view_layout, null, false, component);
  }

  public static PublishSelecteViewLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishSelecteViewLayoutBinding bind(View view, Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (PublishSelecteViewLayoutBinding)bind(component, view, R.layout.publish_selecte_view_layout);
  }
}
