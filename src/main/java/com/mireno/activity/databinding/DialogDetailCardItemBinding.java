/*
 * Declares the typed binding for dialog_detail_card_item, which exposes five text views as final
 * fields. It holds no bindable variables, so callers write to the views directly. The inflate
 * overloads create a new view tree from R.layout.dialog_detail_card_item, and the bind overloads
 * wrap one that already exists. The non-deprecated forms fill in DataBindingUtil's default
 * component before delegating.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogDetailCardItemBinding extends ViewDataBinding {
  public final TextView tvCardDate;

  public final TextView tvCardType;

  public final TextView tvItemDiscountPrice;

  public final TextView tvTake;

  public final TextView tvTakeFlag;

  /**
   * The five text views arrive resolved in parameter order, matching the subclass's slots 1 to 5.
   */
  protected DialogDetailCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCardDate, TextView tvCardType, TextView tvItemDiscountPrice, TextView tvTake, TextView tvTakeFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardDate = tvCardDate;
    this.tvCardType = tvCardType;
    this.tvItemDiscountPrice = tvItemDiscountPrice;
    this.tvTake = tvTake;
    this.tvTakeFlag = tvTakeFlag;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view.
   */
  public static DialogDetailCardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailCardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogDetailCardItemBinding>inflateInternal(inflater, R.layout.dialog_detail_card_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the resulting root to a container.
   */
  public static DialogDetailCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailCardItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogDetailCardItemBinding>inflateInternal(inflater, R.layout.dialog_detail_card_item, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout; the layout id picks the binding class.
   */
  public static DialogDetailCardItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailCardItemBinding bind(View view, Object component) {
    return (DialogDetailCardItemBinding)bind(component, view, R.layout.dialog_detail_card_item);
  }
}
