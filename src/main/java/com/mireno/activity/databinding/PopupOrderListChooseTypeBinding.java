/*
 * Abstract base for a binding of R.layout.popup_order_list_choose_type. It holds two ImageViews,
 * two TextViews, the ConstraintLayout root and one bindable click listener. A subclass supplies
 * the views through the protected constructor and implements setListener, and getListener returns
 * the stored field. The inflate and bind overloads without a component forward to the ones that
 * use DataBindingUtil's default component, which call inflateInternal or bind with this layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class PopupOrderListChooseTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAll;

  @NonNull
  public final ImageView imgNew;

  /**
   * The layout root is exposed as a field, so callers can reach it directly as well as through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView typeAll;

  @NonNull
  public final TextView typeNew;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views are stored in the order given, so a subclass must pass them in this parameter order.
   */
  protected PopupOrderListChooseTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAll, ImageView imgNew, ConstraintLayout rootView,
      TextView typeAll, TextView typeNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAll = imgAll;
    this.imgNew = imgNew;
    this.rootView = rootView;
    this.typeAll = typeAll;
    this.typeNew = typeNew;
  }

  /**
   * The subclass decides which views receive this listener and when it is applied.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static PopupOrderListChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a null root makes attachToRoot meaningless.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupOrderListChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_order_list_choose_type and returns its binding, typed as this class.
    return ViewDataBinding.<PopupOrderListChooseTypeBinding>inflateInternal(inflater, R.layout.popup_order_list_choose_type, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOrderListChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupOrderListChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must place the root view itself.
    return ViewDataBinding.<PopupOrderListChooseTypeBinding>inflateInternal(inflater, R.layout.popup_order_list_choose_type, null, false, component);
  }

  public static PopupOrderListChooseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupOrderListChooseTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, or the cast to this class fails.
    return (PopupOrderListChooseTypeBinding)bind(component, view, R.layout.popup_order_list_choose_type);
  }
}
