/*
 * Declares the bargain activity list item as seven public view fields plus one click listener
 * variable. A concrete subclass fills the fields and applies the listener. The static inflate and
 * bind methods pass this item layout's id to the data binding library, which constructs the
 * matching subclass. The overloads without a component use DataBindingUtil's default component.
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

public abstract class BargainActivityItemLayoutBinding extends ViewDataBinding {
  public final TextView button;

  public final ImageView image;

  public final TextView price;

  public final ImageView status;

  public final TextView timeEnd;

  public final TextView tips;

  public final TextView title;

  /**
   * Stores the listener for the subclass to apply during its binding pass; getListener only
   * returns this reference.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The final fields are set once from views the subclass found in the inflated item.
   */
  protected BargainActivityItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, ImageView image, TextView price, ImageView status, TextView timeEnd, TextView tips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.price = price;
    this.status = status;
    this.timeEnd = timeEnd;
    this.tips = tips;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root supplies only layout parameters, as is common for list item
   * views added later by an adapter.
   */
  public static BargainActivityItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BargainActivityItemLayoutBinding>inflateInternal(inflater, R.layout.bargain_activity_item_layout, root, attachToRoot, component);
  }

  /**
   * Passes null and false, so the item is inflated without a parent and is not attached anywhere.
   */
  public static BargainActivityItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<BargainActivityItemLayoutBinding>inflateInternal(inflater, R.layout.bargain_activity_item_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this item layout instead of inflating a new one.
   */
  public static BargainActivityItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityItemLayoutBinding bind(View view, Object component) {
    // The cast assumes the library returns a binding for this item layout.
    return (BargainActivityItemLayoutBinding)bind(component, view, R.layout.bargain_activity_item_layout);
  }
}
