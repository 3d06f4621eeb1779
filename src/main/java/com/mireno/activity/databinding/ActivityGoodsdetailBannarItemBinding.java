package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

/**
 * Exposes the views of activity_goodsdetail_bannar_item. It declares no variables, so nothing is
 * bound into them.
 */
public abstract class ActivityGoodsdetailBannarItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout containerTl;
  @NonNull
  public final ImageView imTagLeftBottom;
  @NonNull
  public final ImageView imTagLeftTop;
  @NonNull
  public final ImageView imTagRightBottom;
  @NonNull
  public final ImageView imTagRightTop;
  @NonNull
  public final ImageView imTl;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView tvTlPrice;

  /**
   * Subclasses must pass the views in this parameter order; each is stored in the final field of
   * the same name.
   */
  protected ActivityGoodsdetailBannarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ConstraintLayout containerTl,
      ImageView imTagLeftBottom,
      ImageView imTagLeftTop,
      ImageView imTagRightBottom,
      ImageView imTagRightTop,
      ImageView imTl,
      ImageView image,
      ConstraintLayout rootView,
      TextView tvTlPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTl = containerTl;
    this.imTagLeftBottom = imTagLeftBottom;
    this.imTagLeftTop = imTagLeftTop;
    this.imTagRightBottom = imTagRightBottom;
    this.imTagRightTop = imTagRightTop;
    this.imTl = imTl;
    this.image = image;
    this.rootView = rootView;
    this.tvTlPrice = tvTlPrice;
  }

  @NonNull
  public static ActivityGoodsdetailBannarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * avoiding the runtime dependency on androidx.databinding library.
   * Use DataBindingUtil class to get default value, or pass
   * DataBindingComponent if your project contains one.
   * If you don't use androidx.databinding in your project, just use
   * inflate(inflater, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsdetailBannarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id passed here is this binding's own layout.
    return (ActivityGoodsdetailBannarItemBinding) inflateInternal(inflater,
        R.layout.activity_goodsdetail_bannar_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsdetailBannarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is returned detached, and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * avoiding the runtime dependency on androidx.databinding library.
   * Use DataBindingUtil class to get default value, or pass
   * DataBindingComponent if your project contains one.

   * If you don't use androidx.databinding in your project, just use
   * inflate(inflater)
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsdetailBannarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached.
    return (ActivityGoodsdetailBannarItemBinding) inflateInternal(inflater,
        R.layout.activity_goodsdetail_bannar_item, null, false, component);
  }

  public static ActivityGoodsdetailBannarItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * avoiding the runtime dependency on androidx.databinding library.
   * Use DataBindingUtil class to get default value, or pass
   * DataBindingComponent if your project contains one.
   * If you don't use androidx.databinding in your project, just use
   * bind(view)
   */
  @Deprecated
  public static ActivityGoodsdetailBannarItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created for the view.
    return (ActivityGoodsdetailBannarItemBinding) bind(component, view, R.layout.activity_goodsdetail_bannar_item);
  }

}
