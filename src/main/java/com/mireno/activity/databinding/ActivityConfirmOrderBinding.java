/*
 * Gives typed access to the views of the activity_confirm_order layout and holds one bindable
 * click listener, so callers reach widgets through fields instead of looking them up by id. Every
 * static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_confirm_order; the library creates the concrete subclass, which is why the
 * casts succeed. The subclass implements setListener, which stores mListener and schedules a
 * binding pass, while getListener here only reads the stored value. The view fields are final and
 * assigned once in the constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

/**
 * Abstract because the listener wiring lives in the subclass. The constructor is protected, so
 * instances come from the static factories.
 */
public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final Group addressGroup;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView baojia;

  @NonNull
  public final ConstraintLayout baojiaLayout;

  @NonNull
  public final Switch baojiaSwitch;

  @NonNull
  public final TextView baojiaTip;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView chooseInvoice;

  @NonNull
  public final TextView chooseShip;

  @NonNull
  public final TextView coin;

  @NonNull
  public final Switch coinSwitch;

  @NonNull
  public final TextView commodityPrice;

  @NonNull
  public final TextView commodityPriceMoney;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View deliver;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView freeShippingCoupon;

  @NonNull
  public final TextView freight;

  @NonNull
  public final TextView freightMoney;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final TextView integral;

  @NonNull
  public final Switch integralSwitch;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final ConstraintLayout invoiceLayout;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noAddress;

  @NonNull
  public final TextView noCoin;

  @NonNull
  public final TextView noIntegral;

  @NonNull
  public final ImageView orderBg;

  @NonNull
  public final TextView orderDetails;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView redEnvelope;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView useRedEnvelope;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views that the subclass has already located. The parameter order must match the
   * subclass's super call exactly, because each argument is matched by position only and several
   * neighbours share the same type.
   */
  protected ActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, Group addressGroup, ImageView arrow, TextView baojia,
      ConstraintLayout baojiaLayout, Switch baojiaSwitch, TextView baojiaTip,
      ConstraintLayout bottomLayout, Button button, TextView chooseInvoice, TextView chooseShip,
      TextView coin, Switch coinSwitch, TextView commodityPrice, TextView commodityPriceMoney,
      LinearLayout contentLayout, View deliver, ConstraintLayout detailLayout,
      TextView freeShippingCoupon, TextView freight, TextView freightMoney, TextView hint,
      ImageView imgTip, TextView integral, Switch integralSwitch, TextView invoice,
      ConstraintLayout invoiceLayout, ConstraintLayout messageLayout, TextView name,
      TextView noAddress, TextView noCoin, TextView noIntegral, ImageView orderBg,
      TextView orderDetails, TextView phone, TextView price, TextView redEnvelope,
      NestedScrollView scrollView, TextView total, TextView totalMoney, TextView useRedEnvelope) {
    // _localFieldCount sizes the parent's table of observed objects; the subclass passes 0 because
    // nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressGroup = addressGroup;
    this.arrow = arrow;
    this.baojia = baojia;
    this.baojiaLayout = baojiaLayout;
    this.baojiaSwitch = baojiaSwitch;
    this.baojiaTip = baojiaTip;
    this.bottomLayout = bottomLayout;
    this.button = button;
    this.chooseInvoice = chooseInvoice;
    this.chooseShip = chooseShip;
    this.coin = coin;
    this.coinSwitch = coinSwitch;
    this.commodityPrice = commodityPrice;
    this.commodityPriceMoney = commodityPriceMoney;
    this.contentLayout = contentLayout;
    this.deliver = deliver;
    this.detailLayout = detailLayout;
    this.freeShippingCoupon = freeShippingCoupon;
    this.freight = freight;
    this.freightMoney = freightMoney;
    this.hint = hint;
    this.imgTip = imgTip;
    this.integral = integral;
    this.integralSwitch = integralSwitch;
    this.invoice = invoice;
    this.invoiceLayout = invoiceLayout;
    this.messageLayout = messageLayout;
    this.name = name;
    this.noAddress = noAddress;
    this.noCoin = noCoin;
    this.noIntegral = noIntegral;
    this.orderBg = orderBg;
    this.orderDetails = orderDetails;
    this.phone = phone;
    this.price = price;
    this.redEnvelope = redEnvelope;
    this.scrollView = scrollView;
    this.total = total;
    this.totalMoney = totalMoney;
    this.useRedEnvelope = useRedEnvelope;
  }

  /**
   * The implementation marks the listener dirty and requests a rebind, so the widgets receive the
   * new listener on a later binding pass, not inside this call.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Same as the four-argument form but uses the default DataBindingComponent from DataBindingUtil,
   * which is null unless one was set globally.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return (ActivityConfirmOrderBinding)inflateInternal(inflater, R.layout.activity_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent layout parameters.
    return (ActivityConfirmOrderBinding)inflateInternal(inflater, R.layout.activity_confirm_order, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The view must be the root of
   * activity_confirm_order, because the layout id decides which binding the library builds for it.
   */
  public static ActivityConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfirmOrderBinding)bind(component, view, R.layout.activity_confirm_order);
  }
}
