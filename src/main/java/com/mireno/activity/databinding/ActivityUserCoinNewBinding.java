/*
 * Exposes typed views of the activity_user_coin_new layout plus one bindable click listener. The
 * views are a title ConstraintLayout, a back ImageView and five TextViews for available, frozen
 * and total money, a price and a confirm action. Static factories inflate the layout or bind an
 * existing view. The subclass stores the listener in mListener through setListener, and
 * getListener reads it back; the subclass then attaches it to imBack and tvSure when bindings
 * execute. Overloads without a component use DataBindingUtil's default component and forward to
 * deprecated ones that pass R.layout.activity_user_coin_new.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityUserCoinNewBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  public final TextView tvAvailableMoney;

  public final TextView tvFrozenMoney;

  public final TextView tvPrice;

  public final TextView tvSure;

  public final TextView tvTotalMoney;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Five TextView parameters bind by position, so swapping two of them compiles but shows, for
   * example, the frozen amount in the available field.
   */
  protected ActivityUserCoinNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack, TextView tvAvailableMoney, TextView tvFrozenMoney, TextView tvPrice, TextView tvSure, TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.tvAvailableMoney = tvAvailableMoney;
    this.tvFrozenMoney = tvFrozenMoney;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * The value reaches imBack and tvSure only on the next binding pass.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the last listener set, or null before any is set.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityUserCoinNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCoinNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUserCoinNewBinding>inflateInternal(inflater, R.layout.activity_user_coin_new, root, attachToRoot, component);
  }

  public static ActivityUserCoinNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCoinNewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with null root and attachToRoot false.
    return ViewDataBinding.<ActivityUserCoinNewBinding>inflateInternal(inflater, R.layout.activity_user_coin_new, null, false, component);
  }

  public static ActivityUserCoinNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCoinNewBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_user_coin_new.
    return (ActivityUserCoinNewBinding)bind(component, view, R.layout.activity_user_coin_new);
  }
}
