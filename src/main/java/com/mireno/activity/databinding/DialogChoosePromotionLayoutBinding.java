/*
 * Declares the button and recycler view fields for dialog_choose_promotion_layout and declares no
 * bindable property. The inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated ones. Those inflate
 * R.layout.dialog_choose_promotion_layout or bind a view already built from it.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class DialogChoosePromotionLayoutBinding extends ViewDataBinding {
  public final Button button;

  public final RecyclerView recyclerView;

  /**
   * Stores views the subclass has already resolved, and the constructor does no lookup.
   */
  protected DialogChoosePromotionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
  }

  public static DialogChoosePromotionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePromotionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the resource and builds the binding through the given component.
    return ViewDataBinding.<DialogChoosePromotionLayoutBinding>inflateInternal(inflater, R.layout.dialog_choose_promotion_layout, root, attachToRoot, component);
  }

  public static DialogChoosePromotionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePromotionLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogChoosePromotionLayoutBinding>inflateInternal(inflater, R.layout.dialog_choose_promotion_layout, null, false, component);
  }

  public static DialogChoosePromotionLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePromotionLayoutBinding bind(View view, Object component) {
    // The layout id tells DataBindingUtil which binding class to create for the view.
    return (DialogChoosePromotionLayoutBinding)bind(component, view, R.layout.dialog_choose_promotion_layout);
  }
}
