/*
 * Declares the typed binding for the promotion-choice layout, holding its content text view, its
 * image view and a bindable click listener applied by the concrete subclass. Callers obtain it
 * from the static inflate or bind factories. Those without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * adapter_choose_promotion_layout id to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AdapterChoosePromotionLayoutBinding extends ViewDataBinding {
  public final TextView content;

  public final ImageView image;

  /**
   * Returned by getListener; written only by the subclass's setListener, which then flags a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected AdapterChoosePromotionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root at once or left for the
   * caller.
   */
  public static AdapterChoosePromotionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChoosePromotionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterChoosePromotionLayoutBinding>inflateInternal(inflater, R.layout.adapter_choose_promotion_layout, root, attachToRoot, component);
  }

  public static AdapterChoosePromotionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChoosePromotionLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AdapterChoosePromotionLayoutBinding>inflateInternal(inflater, R.layout.adapter_choose_promotion_layout, null, false, component);
  }

  public static AdapterChoosePromotionLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChoosePromotionLayoutBinding bind(View view, Object component) {
    // The view should be the root of adapter_choose_promotion_layout, or the cast cannot hold.
    return (AdapterChoosePromotionLayoutBinding)bind(component, view, R.layout.adapter_choose_promotion_layout);
  }
}
