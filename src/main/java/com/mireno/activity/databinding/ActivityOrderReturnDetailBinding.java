/*
 * Declares the typed handle for activity_order_return_detail: three constraint Groups, an arrow
 * image, fourteen text views and two included layout bindings, plus a bindable click listener. The
 * concrete subclass resolves every view, passes them into the protected constructor and implements
 * setListener. Static factories inflate the layout or bind a view that already exists. Each short
 * overload passes the default component to its deprecated counterpart, which calls the
 * ViewDataBinding entry points with R.layout.activity_order_return_detail.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityOrderReturnDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   */
  public final Group groupAdress;

  public final Group groupExpress;

  public final Group groupTips;

  public final ImageView imgArrow;

  /**
   * Both included bindings belong to this binding. The subclass invalidates them, runs their
   * pending bindings and passes them its lifecycle owner.
   */
  public final LayoutSiteNodataBinding llNodata;

  public final OrderReturnDetailGroupBinding lvGroup;

  public final TextView tvActivityTitle;

  public final TextView tvCopy;

  public final TextView tvCopy1;

  public final TextView tvDetailDesc;

  public final TextView tvDetailTitle;

  public final TextView tvExpressCompany;

  public final TextView tvExpressNo;

  public final TextView tvOrderDetailAdressLbl;

  public final TextView tvOrderDetailConsigee;

  public final TextView tvOrderDetailConsigneePhone;

  public final TextView tvOrderDetailDeleteButton;

  public final TextView tvOrderDetailLeftButton;

  public final TextView tvOrderDetailRightButton;

  public final TextView tvTitleAdress;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Every field is final and set only here, so a binding instance never points at different views
   * after it is built.
   */
  protected ActivityOrderReturnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupAdress, Group groupExpress, Group groupTips, ImageView imgArrow, LayoutSiteNodataBinding llNodata, OrderReturnDetailGroupBinding lvGroup, TextView tvActivityTitle, TextView tvCopy, TextView tvCopy1, TextView tvDetailDesc, TextView tvDetailTitle, TextView tvExpressCompany, TextView tvExpressNo, TextView tvOrderDetailAdressLbl, TextView tvOrderDetailConsigee, TextView tvOrderDetailConsigneePhone, TextView tvOrderDetailDeleteButton, TextView tvOrderDetailLeftButton, TextView tvOrderDetailRightButton, TextView tvTitleAdress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAdress = groupAdress;
    this.groupExpress = groupExpress;
    this.groupTips = groupTips;
    this.imgArrow = imgArrow;
    this.llNodata = llNodata;
    this.lvGroup = lvGroup;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCopy = tvCopy;
    this.tvCopy1 = tvCopy1;
    this.tvDetailDesc = tvDetailDesc;
    this.tvDetailTitle = tvDetailTitle;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNo = tvExpressNo;
    this.tvOrderDetailAdressLbl = tvOrderDetailAdressLbl;
    this.tvOrderDetailConsigee = tvOrderDetailConsigee;
    this.tvOrderDetailConsigneePhone = tvOrderDetailConsigneePhone;
    this.tvOrderDetailDeleteButton = tvOrderDetailDeleteButton;
    this.tvOrderDetailLeftButton = tvOrderDetailLeftButton;
    this.tvOrderDetailRightButton = tvOrderDetailRightButton;
    this.tvTitleAdress = tvTitleAdress;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind. The views
   * receive it in the next binding pass, not during this call.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the field as last set; it is null until a listener has been set.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityOrderReturnDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderReturnDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root view.
    return ViewDataBinding.<ActivityOrderReturnDetailBinding>inflateInternal(inflater, R.layout.activity_order_return_detail, root, attachToRoot, component);
  }

  public static ActivityOrderReturnDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderReturnDetailBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the layout is inflated detached, and the layout parameters on its root
    // element are not applied.
    return ViewDataBinding.<ActivityOrderReturnDetailBinding>inflateInternal(inflater, R.layout.activity_order_return_detail, null, false, component);
  }

  public static ActivityOrderReturnDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderReturnDetailBinding bind(View view, Object component) {
    // The cast assumes the view is the root of an inflated activity_order_return_detail layout.
    return (ActivityOrderReturnDetailBinding)bind(component, view, R.layout.activity_order_return_detail);
  }
}
