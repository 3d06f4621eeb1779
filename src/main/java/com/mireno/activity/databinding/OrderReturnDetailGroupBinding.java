/*
 * Abstract base for a binding of R.layout.order_return_detail_group. It holds typed references to
 * that layout's views and to lyGoods, which is the binding of an included layout rather than a
 * view. It declares no bindable variables, so code only reads these fields or writes to the views
 * directly. The static inflate and bind overloads all end in inflateInternal or bind with this
 * layout id, and the ones without a component use DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class OrderReturnDetailGroupBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView logistName;

  /**
   * This is a nested binding, not a View. The implementation registers it as contained, so its
   * rebinds and pending checks go through this binding.
   */
  @NonNull
  public final ItemGoodsReturnOrderListBinding lyGoods;

  @NonNull
  public final TextView tvCopy1;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonDetail;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSnDetail;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvStyleDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDetail;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Every argument is stored exactly as passed, so a subclass must supply them in this order;
   * _localFieldCount is how many fields it observes.
   */
  protected OrderReturnDetailGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView logistName, ItemGoodsReturnOrderListBinding lyGoods, TextView tvCopy1,
      TextView tvMoney, TextView tvReason, TextView tvReasonDetail, TextView tvSn,
      TextView tvSnDetail, TextView tvStyle, TextView tvStyleDetail, TextView tvTime,
      TextView tvTimeDetail, TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.logistName = logistName;
    this.lyGoods = lyGoods;
    this.tvCopy1 = tvCopy1;
    this.tvMoney = tvMoney;
    this.tvReason = tvReason;
    this.tvReasonDetail = tvReasonDetail;
    this.tvSn = tvSn;
    this.tvSnDetail = tvSnDetail;
    this.tvStyle = tvStyle;
    this.tvStyleDetail = tvStyleDetail;
    this.tvTime = tvTime;
    this.tvTimeDetail = tvTimeDetail;
    this.tvTotalMoney = tvTotalMoney;
  }

  @NonNull
  public static OrderReturnDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes attachToRoot meaningless, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderReturnDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.order_return_detail_group and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<OrderReturnDetailGroupBinding>inflateInternal(inflater, R.layout.order_return_detail_group, root, attachToRoot, component);
  }

  @NonNull
  public static OrderReturnDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderReturnDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller adds the root view to a parent itself.
    return ViewDataBinding.<OrderReturnDetailGroupBinding>inflateInternal(inflater, R.layout.order_return_detail_group, null, false, component);
  }

  public static OrderReturnDetailGroupBinding bind(@NonNull View view) {
    // Use this for a view already inflated from order_return_detail_group.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderReturnDetailGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is cast to this class, so the view must come from this layout.
    return (OrderReturnDetailGroupBinding)bind(component, view, R.layout.order_return_detail_group);
  }
}
