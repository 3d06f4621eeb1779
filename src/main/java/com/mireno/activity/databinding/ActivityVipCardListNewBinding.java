/*
 * Abstract binding for the VIP card list layout, holding its title container, back image, two
 * LinearLayouts (a content layout and a no-cards layout) and a confirm text, plus a bindable click
 * listener. The static factories resolve to R.layout.activity_vip_card_list_new through
 * ViewDataBinding. The concrete subclass applies the listener to the back image and the confirm
 * text.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityVipCardListNewBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  public final LinearLayout linLayout;

  public final LinearLayout llVipCardListNoCardsLayout;

  public final TextView tvSure;

  /**
   * One listener serves both clickable views. It is stored by setListener and exposed by
   * getListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views cast by the subclass. imBack and tvSure come from binding tags, and the other
   * three come from id lookup.
   */
  protected ActivityVipCardListNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack, LinearLayout linLayout, LinearLayout llVipCardListNoCardsLayout, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.linLayout = linLayout;
    this.llVipCardListNoCardsLayout = llVipCardListNoCardsLayout;
    this.tvSure = tvSure;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Default-component inflation. attachToRoot controls whether the result is added to root.
   */
  public static ActivityVipCardListNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCardListNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityVipCardListNewBinding>inflateInternal(inflater, R.layout.activity_vip_card_list_new, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no container layout parameters are applied.
   */
  public static ActivityVipCardListNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCardListNewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityVipCardListNewBinding>inflateInternal(inflater, R.layout.activity_vip_card_list_new, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout.
   */
  public static ActivityVipCardListNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCardListNewBinding bind(View view, Object component) {
    return (ActivityVipCardListNewBinding)bind(component, view, R.layout.activity_vip_card_list_new);
  }
}
