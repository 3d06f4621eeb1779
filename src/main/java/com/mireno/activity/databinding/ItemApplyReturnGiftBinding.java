/*
 * Exposes the root ConstraintLayout and two TextViews of the item_apply_return_gift layout as
 * typed fields. Static factories create instances: inflate goes through
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated through the library's bind. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemApplyReturnGiftBinding extends ViewDataBinding {
  /**
   * Comes from slot 0 of the mapped views, the layout's root, so it is the same view as the
   * binding's root.
   */
  public final ConstraintLayout rootView;

  /**
   * Comes from slot 1.
   */
  public final TextView tvGoodsName;

  /**
   * Comes from slot 2.
   */
  public final TextView tvGoodsNum;

  protected ItemApplyReturnGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootView, TextView tvGoodsName, TextView tvGoodsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
  }

  public static ItemApplyReturnGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards the arguments with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyReturnGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the tree is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<ItemApplyReturnGiftBinding>inflateInternal(inflater, R.layout.item_apply_return_gift, root, attachToRoot, component);
  }

  public static ItemApplyReturnGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyReturnGiftBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null parent returns a detached tree with no parent layout params.
    return ViewDataBinding.<ItemApplyReturnGiftBinding>inflateInternal(inflater, R.layout.item_apply_return_gift, null, false, component);
  }

  public static ItemApplyReturnGiftBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyReturnGiftBinding bind(View view, Object component) {
    // Works only if the view was inflated from item_apply_return_gift, because the cast depends on
    // that layout's binding type.
    return (ItemApplyReturnGiftBinding)bind(component, view, R.layout.item_apply_return_gift);
  }
}
