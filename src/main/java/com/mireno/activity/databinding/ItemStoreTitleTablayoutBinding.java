/*
 * Holds typed references for layout item_store_title_tablayout: an image, a detail text and the
 * ConstraintLayout root. Static inflate and bind overloads create an instance for that layout. The
 * forms without a component pass the default component to deprecated forms that call the
 * ViewDataBinding helpers.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemStoreTitleTablayoutBinding extends ViewDataBinding {
  public final ImageView image;

  /**
   * The Impl class supplies the view from slot 0, so this is the layout root itself.
   */
  public final ConstraintLayout rootView;

  public final TextView tvDetail;

  /**
   * Takes the image, the root and the detail text in that order, and the subclass casts its slots
   * to match.
   */
  protected ItemStoreTitleTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ConstraintLayout rootView, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rootView = rootView;
    this.tvDetail = tvDetail;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the view joins root.
   */
  public static ItemStoreTitleTablayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreTitleTablayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id picks both the layout to inflate and the binding class to return.
    return ViewDataBinding.<ItemStoreTitleTablayoutBinding>inflateInternal(inflater, R.layout.item_store_title_tablayout, root, attachToRoot, component);
  }

  public static ItemStoreTitleTablayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreTitleTablayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with a null parent.
    return ViewDataBinding.<ItemStoreTitleTablayoutBinding>inflateInternal(inflater, R.layout.item_store_title_tablayout, null, false, component);
  }

  public static ItemStoreTitleTablayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreTitleTablayoutBinding bind(View view, Object component) {
    // The cast works only if view is the root of item_store_title_tablayout.
    return (ItemStoreTitleTablayoutBinding)bind(component, view, R.layout.item_store_title_tablayout);
  }
}
