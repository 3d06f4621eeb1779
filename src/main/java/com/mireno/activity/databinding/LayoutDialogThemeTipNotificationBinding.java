/*
 * Holds typed references to the close image and three text views of
 * layout_dialog_theme_tip_notification, plus the bindable click listener they share. Every static
 * inflate and bind method ends in the library's inflateInternal or bind call with this layout's
 * resource id. Overloads without a component fill in DataBindingUtil's default one. Implementing
 * classes supply setListener and the work of applying the listener to views.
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

public abstract class LayoutDialogThemeTipNotificationBinding extends ViewDataBinding {
  public final ImageView close;

  public final TextView confirm;

  public final TextView content;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Only stores the references it is given. The subclass must pass the views in the same order as
   * these parameters.
   */
  protected LayoutDialogThemeTipNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView confirm, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LayoutDialogThemeTipNotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogThemeTipNotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, the root still supplies layout params but the
    // view is not added to it.
    return ViewDataBinding.<LayoutDialogThemeTipNotificationBinding>inflateInternal(inflater, R.layout.layout_dialog_theme_tip_notification, root, attachToRoot, component);
  }

  public static LayoutDialogThemeTipNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogThemeTipNotificationBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and no attach, so the inflated view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<LayoutDialogThemeTipNotificationBinding>inflateInternal(inflater, R.layout.layout_dialog_theme_tip_notification, null, false, component);
  }

  public static LayoutDialogThemeTipNotificationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogThemeTipNotificationBinding bind(View view, Object component) {
    // The view must be the root of layout_dialog_theme_tip_notification for the cast to hold.
    return (LayoutDialogThemeTipNotificationBinding)bind(component, view, R.layout.layout_dialog_theme_tip_notification);
  }
}
