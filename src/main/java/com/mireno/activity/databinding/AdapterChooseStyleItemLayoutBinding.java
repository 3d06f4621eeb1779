/*
 * Declares the typed binding for the style-choice item layout, exposing its image view, its
 * ConstraintLayout container, its style text view and a bindable click listener. Instances come
 * from the static inflate and bind factories. The component-free overloads pass DataBindingUtil's
 * default component to the deprecated ones, which hand the adapter_choose_style_item_layout id to
 * ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AdapterChooseStyleItemLayoutBinding extends ViewDataBinding {
  public final ImageView image;

  public final ConstraintLayout layout;

  public final TextView style;

  /**
   * Read by getListener; the subclass's setListener assigns it, notifies observers of the change
   * and requests a rebind.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The three views are stored in the order the subclass passes them from its slot array.
   */
  protected AdapterChooseStyleItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ConstraintLayout layout, TextView style) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout = layout;
    this.style = style;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static AdapterChooseStyleItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseStyleItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterChooseStyleItemLayoutBinding>inflateInternal(inflater, R.layout.adapter_choose_style_item_layout, root, attachToRoot, component);
  }

  public static AdapterChooseStyleItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseStyleItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the root
    // view.
    return ViewDataBinding.<AdapterChooseStyleItemLayoutBinding>inflateInternal(inflater, R.layout.adapter_choose_style_item_layout, null, false, component);
  }

  public static AdapterChooseStyleItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseStyleItemLayoutBinding bind(View view, Object component) {
    // Works only on a view that is this layout's root, since the result is cast to this type.
    return (AdapterChooseStyleItemLayoutBinding)bind(component, view, R.layout.adapter_choose_style_item_layout);
  }
}
