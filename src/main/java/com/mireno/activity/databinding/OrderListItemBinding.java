/*
 * Abstract base for a binding of R.layout.order_list_item. It holds typed references to fifteen
 * views and one bindable click listener. A subclass supplies the views through the protected
 * constructor and implements setListener, and getListener reads the same protected field. The
 * inflate overloads without a component forward to the ones that take DataBindingUtil's default
 * component, and those call inflateInternal with the layout id. bind does the same for a view that
 * is already inflated.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class OrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEtc;

  @NonNull
  public final TextView btnOrderItemAction;

  @NonNull
  public final TextView btnOrderItemDetail;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView listGoods;

  @NonNull
  public final TextView paymentTitle;

  /**
   * This is the layout root itself, not a child; the implementation passes slot 0 here and sets
   * the click listener on it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvOrderItemState;

  @NonNull
  public final TextView tvOrderItemTime;

  @NonNull
  public final TextView tvOrderItemTotalPrice;

  @NonNull
  public final TextView tvPromote;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. Every view argument is
   * stored exactly as passed, so callers must keep this parameter order.
   */
  protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEtc, TextView btnOrderItemAction, TextView btnOrderItemDetail,
      ConstraintLayout clLeft, Guideline guideLine, ImageView imgLeft, RecyclerView listGoods,
      TextView paymentTitle, ConstraintLayout rootView, TextView tvLeft, TextView tvLogistics,
      TextView tvOrderItemState, TextView tvOrderItemTime, TextView tvOrderItemTotalPrice,
      TextView tvPromote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEtc = btnEtc;
    this.btnOrderItemAction = btnOrderItemAction;
    this.btnOrderItemDetail = btnOrderItemDetail;
    this.clLeft = clLeft;
    this.guideLine = guideLine;
    this.imgLeft = imgLeft;
    this.listGoods = listGoods;
    this.paymentTitle = paymentTitle;
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvLogistics = tvLogistics;
    this.tvOrderItemState = tvOrderItemState;
    this.tvOrderItemTime = tvOrderItemTime;
    this.tvOrderItemTotalPrice = tvOrderItemTotalPrice;
    this.tvPromote = tvPromote;
  }

  /**
   * Implementations store the listener and schedule a rebind rather than touching views at once.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns whatever was last stored, including null, even if the pending rebind has not yet
    // run.
    return mListener;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a null root makes attachToRoot meaningless and drops the root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.order_list_item and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, null, false, component);
  }

  public static OrderListItemBinding bind(@NonNull View view) {
    // Use this for a view already inflated from order_list_item, for example one built by a plain
    // LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from this layout.
    return (OrderListItemBinding)bind(component, view, R.layout.order_list_item);
  }
}
