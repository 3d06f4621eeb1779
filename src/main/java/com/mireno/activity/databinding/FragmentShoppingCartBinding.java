/*
 * Declares the typed holder for the fragment_shopping_cart layout: nine non-null view references,
 * including a RecyclerView and a custom TitleView, plus a bindable click listener. The constructor
 * only stores the views it is given. The inflate and bind factories create or locate the layout
 * through ViewDataBinding, and the short overloads delegate to the deprecated ones using
 * DataBindingUtil's default component. The implementing subclass decides which views receive the
 * listener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;

public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView discounted;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleView titleView;

  /**
   * Last listener given to setListener. It may be null, and it is read by getListener and by the
   * subclass during rebinding.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, Button button, Button delete, TextView discounted,
      TextView price, RecyclerView recyclerView, TextView select, TextView tips,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.button = button;
    this.delete = delete;
    this.discounted = discounted;
    this.price = price;
    this.recyclerView = recyclerView;
    this.select = select;
    this.tips = tips;
    this.titleView = titleView;
  }

  /**
   * Subclasses record the listener, mark it dirty and request a rebind rather than attaching it
   * immediately.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params to the inflated root view. With attachToRoot true, the new tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
  }

  public static FragmentShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of an inflated fragment_shopping_cart tree for the cast to this type
    // to hold.
    return (FragmentShoppingCartBinding)bind(component, view, R.layout.fragment_shopping_cart);
  }
}
