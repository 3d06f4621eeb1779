/*
 * Abstract binding for order_detail_group that exposes nine views as final fields and supplies
 * static factories for inflating or binding the layout. The fields comprise a ConstraintLayout
 * Group, a RecyclerView for order goods and seven TextViews for package, shipping and status text.
 * No bindable variable is declared, so callers work with these fields directly. Overloads without
 * a component use DataBindingUtil's default component and forward to the deprecated overloads with
 * this layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class OrderDetailGroupBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling
   * groupShip shows or hides those views together.
   */
  public final Group groupShip;

  public final TextView logistName;

  /**
   * RecyclerView for the goods in this group; it needs an adapter and layout manager set elsewhere
   * before it shows rows.
   */
  public final RecyclerView orderGoodsList;

  public final TextView tvPackageName;

  public final TextView tvPackageStatus;

  public final TextView tvShipDetail;

  public final TextView tvShipList;

  public final TextView tvShipTime;

  public final TextView tvStatus;

  /**
   * Parameter order must match the casts in the concrete subclass constructor.
   */
  protected OrderDetailGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupShip, TextView logistName, RecyclerView orderGoodsList, TextView tvPackageName, TextView tvPackageStatus, TextView tvShipDetail, TextView tvShipList, TextView tvShipTime, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupShip = groupShip;
    this.logistName = logistName;
    this.orderGoodsList = orderGoodsList;
    this.tvPackageName = tvPackageName;
    this.tvPackageStatus = tvPackageStatus;
    this.tvShipDetail = tvShipDetail;
    this.tvShipList = tvShipList;
    this.tvShipTime = tvShipTime;
    this.tvStatus = tvStatus;
  }

  public static OrderDetailGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<OrderDetailGroupBinding>inflateInternal(inflater, R.layout.order_detail_group, root, attachToRoot, component);
  }

  public static OrderDetailGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailGroupBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false gives a detached root.
    return ViewDataBinding.<OrderDetailGroupBinding>inflateInternal(inflater, R.layout.order_detail_group, null, false, component);
  }

  public static OrderDetailGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailGroupBinding bind(View view, Object component) {
    // The view must be the root of order_detail_group for the cast to hold.
    return (OrderDetailGroupBinding)bind(component, view, R.layout.order_detail_group);
  }
}
