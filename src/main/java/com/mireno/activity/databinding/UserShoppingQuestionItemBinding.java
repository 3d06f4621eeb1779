/*
 * Exposes two TextViews and a plain View from the user_shopping_question_item layout and offers
 * static inflate and bind factories for it. Each factory without a component argument looks up
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated counterpart. That counterpart
 * calls ViewDataBinding.inflateInternal or bind with R.layout.user_shopping_question_item and
 * casts the result.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class UserShoppingQuestionItemBinding extends ViewDataBinding {
  public final TextView tvQuestionContent;

  public final TextView tvQuestionTitle;

  /**
   * Held as View, so only View methods such as setVisibility apply without a cast.
   */
  public final View viewDivide;

  /**
   * The argument order tvQuestionContent, tvQuestionTitle, viewDivide must match the slot casts in
   * the subclass.
   */
  protected UserShoppingQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvQuestionContent, TextView tvQuestionTitle, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionTitle = tvQuestionTitle;
    this.viewDivide = viewDivide;
  }

  public static UserShoppingQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserShoppingQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<UserShoppingQuestionItemBinding>inflateInternal(inflater, R.layout.user_shopping_question_item, root, attachToRoot, component);
  }

  public static UserShoppingQuestionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserShoppingQuestionItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<UserShoppingQuestionItemBinding>inflateInternal(inflater, R.layout.user_shopping_question_item, null, false, component);
  }

  public static UserShoppingQuestionItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserShoppingQuestionItemBinding bind(View view, Object component) {
    return (UserShoppingQuestionItemBinding)bind(component, view, R.layout.user_shopping_question_item);
  }
}
