/*
 * Gives typed access to the LinearLayout of the item_detail_middle layout and creates the binding
 * by inflating that layout or by binding a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * hand R.layout.item_detail_middle to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemDetailMiddleBinding extends ViewDataBinding {
  /**
   * An inner container with id lin_middle, distinct from the layout's LinearLayout root.
   */
  public final LinearLayout linMiddle;

  /**
   * Stores the inner LinearLayout located by the subclass. The field is final, so it cannot be
   * swapped later.
   */
  protected ItemDetailMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linMiddle = linMiddle;
  }

  public static ItemDetailMiddleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailMiddleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<ItemDetailMiddleBinding>inflateInternal(inflater, R.layout.item_detail_middle, root, attachToRoot, component);
  }

  public static ItemDetailMiddleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailMiddleBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means no parent layout parameters are applied to the root.
    return ViewDataBinding.<ItemDetailMiddleBinding>inflateInternal(inflater, R.layout.item_detail_middle, null, false, component);
  }

  public static ItemDetailMiddleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailMiddleBinding bind(View view, Object component) {
    // Reuses an existing item_detail_middle view and casts the general result to this type.
    return (ItemDetailMiddleBinding)bind(component, view, R.layout.item_detail_middle);
  }
}
