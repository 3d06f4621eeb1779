/*
 * Exposes typed handles to the views of the adapter_red_packet_item layout, plus the static
 * methods that create or attach a binding. The inflate overloads build a new tree from the layout,
 * while bind wraps an existing one. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to a sibling, and that sibling alone supplies
 * R.layout.adapter_red_packet_item to ViewDataBinding. A subclass hands every view, already cast,
 * to the protected constructor, which stores each view in a final field exactly once.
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

public abstract class AdapterRedPacketItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerBg;

  @NonNull
  public final ImageView imUserStatus;

  @NonNull
  public final RelativeLayout rlGoodsLayout;

  @NonNull
  public final TextView tvBrandsFlag;

  /**
   * Typed as the app's MTextView, so whatever fills this slot must be that class or a subclass of
   * it.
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
   * A plain View despite the tv prefix, so TextView calls need a cast; viewBottom is likewise a
   * plain View.
   */
  @NonNull
  public final View tvTop;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final View viewBottom;

  /**
   * Parameters must arrive in exactly this order from the subclass. Two TextViews in swapped
   * positions would compile but bind the wrong views. _localFieldCount sizes the base class's
   * tracking of observable fields.
   */
  protected AdapterRedPacketItemBinding(Object _bindingComponent, View _root,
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
   * With attachToRoot false, root only provides layout params; with true, the inflated view is
   * added to root right away.
   */
  @NonNull
  public static AdapterRedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AdapterRedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // One of only two inflate paths that supply the layout id; the explicit type argument gives
    // the return type without a cast.
    return ViewDataBinding.<AdapterRedPacketItemBinding>inflateInternal(inflater, R.layout.adapter_red_packet_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterRedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root params are not applied until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterRedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same result as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<AdapterRedPacketItemBinding>inflateInternal(inflater, R.layout.adapter_red_packet_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterRedPacketItemBinding bind(@NonNull View view) {
    // Attaches to an already inflated tree instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterRedPacketItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in must be the root of an adapter_red_packet_item tree; the result is cast
    // to this type.
    return (AdapterRedPacketItemBinding)bind(bindingComponent, view, R.layout.adapter_red_packet_item);
  }
}
