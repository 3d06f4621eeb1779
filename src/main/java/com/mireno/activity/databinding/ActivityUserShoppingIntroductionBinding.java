/*
 * Abstract binding for the shopping introduction layout, exposing its title container, back image,
 * RecyclerView and title text, plus a bindable click listener. The static inflate and bind methods
 * resolve to R.layout.activity_user_shopping_introduction through ViewDataBinding. That call
 * produces the concrete subclass, which owns the dirty flags and the rebind logic.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ActivityUserShoppingIntroductionBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  public final RecyclerView recyclerview;

  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Takes the four views in the same order the subclass casts them from its binding array.
   */
  protected ActivityUserShoppingIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack, RecyclerView recyclerview, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new hierarchy is added
   * to root or only takes layout parameters from it.
   */
  public static ActivityUserShoppingIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserShoppingIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUserShoppingIntroductionBinding>inflateInternal(inflater, R.layout.activity_user_shopping_introduction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and attachToRoot false.
   */
  public static ActivityUserShoppingIntroductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserShoppingIntroductionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityUserShoppingIntroductionBinding>inflateInternal(inflater, R.layout.activity_user_shopping_introduction, null, false, component);
  }

  /**
   * Binds to a view that already contains this layout instead of inflating one.
   */
  public static ActivityUserShoppingIntroductionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserShoppingIntroductionBinding bind(View view, Object component) {
    return (ActivityUserShoppingIntroductionBinding)bind(component, view, R.layout.activity_user_shopping_introduction);
  }
}
