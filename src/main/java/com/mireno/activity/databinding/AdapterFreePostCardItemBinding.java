/*
 * Gives typed access to the views of the adapter_free_post_card_item layout and the static methods
 * that produce a binding for it. The inflate overloads create the view tree from the layout, while
 * the bind overloads wrap a view that already holds it. Each overload without a component argument
 * forwards to its sibling with DataBindingUtil.getDefaultComponent(), and only those siblings pass
 * the layout id on to ViewDataBinding. A subclass such as AdapterFreePostCardItemBindingImpl sets
 * every view field once through the protected constructor, after which the fields cannot change.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.MTextView;

public abstract class AdapterFreePostCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerBg;

  @NonNull
  public final ImageView imUserStatus;

  @NonNull
  public final RelativeLayout rlGoodsLayout;

  @NonNull
  public final TextView tvBrandsFlag;

  /**
   * Typed as the app's MTextView rather than TextView, matching the cast the subclass applies to
   * its slot.
   */
  @NonNull
  public final MTextView tvBrandsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTakeLimit;

  @NonNull
  public final TextView tvTime;

  /**
   * Although named like a text view, this is held as a plain View, so TextView methods need a
   * cast; viewBottom is the same.
   */
  @NonNull
  public final View tvTop;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final View viewBottom;

  /**
   * Parameter order must match the subclass's super call argument for argument. _localFieldCount
   * tells the base class how many observable fields to track, and the subclass passes 0.
   */
  protected AdapterFreePostCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerBg, ImageView imUserStatus,
      RelativeLayout rlGoodsLayout, TextView tvBrandsFlag, MTextView tvBrandsName,
      TextView tvPrice, TextView tvTakeLimit, TextView tvTime, View tvTop, TextView tvUsed,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBg = containerBg;
    this.imUserStatus = imUserStatus;
    this.rlGoodsLayout = rlGoodsLayout;
    this.tvBrandsFlag = tvBrandsFlag;
    this.tvBrandsName = tvBrandsName;
    this.tvPrice = tvPrice;
    this.tvTakeLimit = tvTakeLimit;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvUsed = tvUsed;
    this.viewBottom = viewBottom;
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater builds layout params from root
   * without adding the view; with true, the view is added to root at once.
   */
  @NonNull
  public static AdapterFreePostCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterFreePostCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // One of only two inflate paths that supply the layout id; the type argument fixes the return
    // type, so no cast is needed.
    return ViewDataBinding.<AdapterFreePostCardItemBinding>inflateInternal(inflater, R.layout.adapter_free_post_card_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterFreePostCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout params are not applied until the view
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterFreePostCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same result as inflate(inflater, null, false, bindingComponent).
    return ViewDataBinding.<AdapterFreePostCardItemBinding>inflateInternal(inflater, R.layout.adapter_free_post_card_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterFreePostCardItemBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterFreePostCardItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an adapter_free_post_card_item tree; the generic bind result is
    // cast to this type.
    return (AdapterFreePostCardItemBinding)bind(bindingComponent, view, R.layout.adapter_free_post_card_item);
  }
}
