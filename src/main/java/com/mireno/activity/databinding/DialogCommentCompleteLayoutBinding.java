/*
 * Declares the six view fields for dialog_comment_complete_layout without any bindable property.
 * The inflate and bind overloads that lack a component take DataBindingUtil's default component
 * and forward to the deprecated overloads. Those have ViewDataBinding inflate
 * R.layout.dialog_comment_complete_layout or bind an existing view built from it. The constructor
 * only stores views that a subclass has already resolved.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogCommentCompleteLayoutBinding extends ViewDataBinding {
  public final Button button;

  public final TextView condition;

  public final TextView content;

  public final TextView price;

  public final ConstraintLayout priceLayout;

  public final TextView type;

  /**
   * The view arguments must come in the order the subclass reads them from its bindings array.
   */
  protected DialogCommentCompleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextView condition, TextView content, TextView price, ConstraintLayout priceLayout, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.condition = condition;
    this.content = content;
    this.price = price;
    this.priceLayout = priceLayout;
    this.type = type;
  }

  /**
   * attachToRoot true adds the inflated view to root, while false only takes root's layout
   * parameters.
   */
  public static DialogCommentCompleteLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentCompleteLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogCommentCompleteLayoutBinding>inflateInternal(inflater, R.layout.dialog_comment_complete_layout, root, attachToRoot, component);
  }

  public static DialogCommentCompleteLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentCompleteLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // A null root and false mean the view is built detached, with no parent layout parameters.
    return ViewDataBinding.<DialogCommentCompleteLayoutBinding>inflateInternal(inflater, R.layout.dialog_comment_complete_layout, null, false, component);
  }

  public static DialogCommentCompleteLayoutBinding bind(View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentCompleteLayoutBinding bind(View view, Object component) {
    return (DialogCommentCompleteLayoutBinding)bind(component, view, R.layout.dialog_comment_complete_layout);
  }
}
