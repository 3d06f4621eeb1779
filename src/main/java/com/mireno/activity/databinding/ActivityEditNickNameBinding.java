/*
 * Exposes the five views of the nickname-editing layout and one bindable click listener, and
 * builds instances by inflating R.layout.activity_edit_nick_name or by binding a view that already
 * holds it. Every factory overload ends in ViewDataBinding.inflateInternal or bind, using the
 * default component unless one is given. Subclasses implement setListener so that storing a
 * listener also schedules applying it to the views.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityEditNickNameBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final EditText etNickName;

  public final ImageView imBack;

  public final ImageView imDelete;

  public final TextView tvSure;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the views in argument order; the subclass decides which mapped view fills each field.
   */
  protected ActivityEditNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, EditText etNickName, ImageView imBack, ImageView imDelete, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.etNickName = etNickName;
    this.imBack = imBack;
    this.imDelete = imDelete;
    this.tvSure = tvSure;
  }

  /**
   * The implementation in this package stores the value in mListener and leaves wiring the views
   * to the next binding pass.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Can return a listener the views do not hold yet if no pass has run since setListener.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the view is not added.
   */
  public static ActivityEditNickNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNickNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityEditNickNameBinding>inflateInternal(inflater, R.layout.activity_edit_nick_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  public static ActivityEditNickNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNickNameBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityEditNickNameBinding>inflateInternal(inflater, R.layout.activity_edit_nick_name, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating a new one.
   */
  public static ActivityEditNickNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is forwarded to bind for the new binding, and the result is cast to this type.
   */
  @Deprecated
  public static ActivityEditNickNameBinding bind(View view, Object component) {
    return (ActivityEditNickNameBinding)bind(component, view, R.layout.activity_edit_nick_name);
  }
}
