/*
 * Exposes the title ConstraintLayout and back ImageView of the activity_user_chekin_rule layout,
 * with static factories that inflate the layout or bind an existing view. No bindable variable is
 * declared, so imBack gets no click handling from this binding; a listener has to be set on it
 * directly. Overloads without a component use DataBindingUtil's default component and forward to
 * deprecated overloads that pass R.layout.activity_user_chekin_rule to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityUserChekinRuleBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  /**
   * The argument order is containerTitle then imBack; the shown subclass feeds slots 1 and 2 of
   * its bindings array in that order.
   */
  protected ActivityUserChekinRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
  }

  /**
   * When attachToRoot is true, the tree is added to root; otherwise root only provides layout
   * parameters.
   */
  public static ActivityUserChekinRuleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserChekinRuleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUserChekinRuleBinding>inflateInternal(inflater, R.layout.activity_user_chekin_rule, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static ActivityUserChekinRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserChekinRuleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityUserChekinRuleBinding>inflateInternal(inflater, R.layout.activity_user_chekin_rule, null, false, component);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static ActivityUserChekinRuleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserChekinRuleBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_user_chekin_rule.
    return (ActivityUserChekinRuleBinding)bind(component, view, R.layout.activity_user_chekin_rule);
  }
}
