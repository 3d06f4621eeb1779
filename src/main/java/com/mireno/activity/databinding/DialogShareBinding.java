/*
 * Abstract handle over the share dialog layout. It exposes six text views, a plain View named
 * deliver and a ConstraintLayout as final fields, plus a bindable click listener set through
 * setListener in an implementing class. Every inflate and bind helper uses dialog_share. The
 * overloads without a component fetch the default binding component and forward to the deprecated
 * ones, which call inflateInternal or the base bind and cast to this type.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  public final TextView cancel;

  /**
   * Typed only as View, so callers can use no widget-specific methods on it without a cast.
   */
  public final View deliver;

  public final TextView friendCircle;

  public final ConstraintLayout layout;

  public final TextView link;

  public final TextView poster;

  public final TextView qq;

  public final TextView weChat;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The constructor only stores the views it is given; matching them to the layout happens in the
   * implementing class.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, View deliver, TextView friendCircle, ConstraintLayout layout, TextView link, TextView poster, TextView qq, TextView weChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deliver = deliver;
    this.friendCircle = friendCircle;
    this.layout = layout;
    this.link = link;
    this.poster = poster;
    this.qq = qq;
    this.weChat = weChat;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot chooses whether the tree is added to root or only takes its layout parameters.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  public static DialogShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false return an unattached tree.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(View view, Object component) {
    // A binding of another class for this view makes the cast throw ClassCastException.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
