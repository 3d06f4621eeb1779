/*
 * Holds typed references to the thirteen views of the adapter_integral_mall_item layout and offers
 * static ways to obtain them. inflate creates the view tree from the layout, and bind wraps a tree
 * that already exists. Each overload without a component argument delegates to its sibling with
 * DataBindingUtil.getDefaultComponent(), and only that sibling names the layout id. A subclass
 * such as AdapterIntegralMallItemBindingImpl supplies every view, already cast, through the
 * protected constructor; the final fields then stay fixed for the life of the binding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.MTextView;

public abstract class AdapterIntegralMallItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerBg;

  @NonNull
  public final RelativeLayout rlGoodsLayout;

  @NonNull
  public final TextView tvBrandsFlag;

  /**
   * Uses the app's MTextView type, so the subclass must cast its slot to MTextView rather than
   * TextView.
   */
  @NonNull
  public final MTextView tvBrandsName;

  @NonNull
  public final TextView tvBrandsNameInvisible;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvIntegralNumFlag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTakeLimit;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View despite its name, so text methods need a cast; viewBottom is also a
   * plain View.
   */
  @NonNull
  public final View tvTop;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final View viewBottom;

  /**
   * The argument order here is the contract with the subclass's super call. Swapping two TextView
   * parameters would still compile but would assign the wrong views.
   */
  protected AdapterIntegralMallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerBg, RelativeLayout rlGoodsLayout,
      TextView tvBrandsFlag, MTextView tvBrandsName, TextView tvBrandsNameInvisible,
      TextView tvIntegralNum, TextView tvIntegralNumFlag, TextView tvPrice, TextView tvTakeLimit,
      TextView tvTime, View tvTop, TextView tvUsed, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBg = containerBg;
    this.rlGoodsLayout = rlGoodsLayout;
    this.tvBrandsFlag = tvBrandsFlag;
    this.tvBrandsName = tvBrandsName;
    this.tvBrandsNameInvisible = tvBrandsNameInvisible;
    this.tvIntegralNum = tvIntegralNum;
    this.tvIntegralNumFlag = tvIntegralNumFlag;
    this.tvPrice = tvPrice;
    this.tvTakeLimit = tvTakeLimit;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvUsed = tvUsed;
    this.viewBottom = viewBottom;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root to build layout params.
   */
  @NonNull
  public static AdapterIntegralMallItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AdapterIntegralMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // One of only two inflate paths that pass the layout id; the type argument removes the need
    // for a cast.
    return ViewDataBinding.<AdapterIntegralMallItemBinding>inflateInternal(inflater, R.layout.adapter_integral_mall_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterIntegralMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout attributes get no params until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterIntegralMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as calling the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<AdapterIntegralMallItemBinding>inflateInternal(inflater, R.layout.adapter_integral_mall_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterIntegralMallItemBinding bind(@NonNull View view) {
    // Reuses a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterIntegralMallItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an adapter_integral_mall_item tree; the result of the generic
    // bind is cast to this type.
    return (AdapterIntegralMallItemBinding)bind(bindingComponent, view, R.layout.adapter_integral_mall_item);
  }
}
