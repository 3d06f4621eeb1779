/*
 * Exposes the views of layout_id_authentica and one bindable click listener. The views are a
 * ConstraintLayout, two EditText fields, an ImageView and four TextViews. Every inflate and bind
 * overload resolves to the library call with this layout's resource id, and the overloads without
 * a component pass DataBindingUtil's default one. Implementing classes provide setListener and
 * choose which of these views receive the listener during their bind pass.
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

public abstract class LayoutIdAuthenticaBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final EditText edIdCode;

  public final EditText edName;

  public final ImageView imBack;

  public final TextView tvErrorTips;

  public final TextView tvProtocolFour;

  public final TextView tvProtocolTwo;

  public final TextView tvSure;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Only stores the given references. The parameter order must match the order in which the
   * subclass passes its mapped views.
   */
  protected LayoutIdAuthenticaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, EditText edIdCode, EditText edName, ImageView imBack, TextView tvErrorTips, TextView tvProtocolFour, TextView tvProtocolTwo, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.edIdCode = edIdCode;
    this.edName = edName;
    this.imBack = imBack;
    this.tvErrorTips = tvErrorTips;
    this.tvProtocolFour = tvProtocolFour;
    this.tvProtocolTwo = tvProtocolTwo;
    this.tvSure = tvSure;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LayoutIdAuthenticaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIdAuthenticaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, the root shapes layout params but does not
    // receive the view.
    return ViewDataBinding.<LayoutIdAuthenticaBinding>inflateInternal(inflater, R.layout.layout_id_authentica, root, attachToRoot, component);
  }

  public static LayoutIdAuthenticaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIdAuthenticaBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<LayoutIdAuthenticaBinding>inflateInternal(inflater, R.layout.layout_id_authentica, null, false, component);
  }

  public static LayoutIdAuthenticaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIdAuthenticaBinding bind(View view, Object component) {
    // The view must be the root of layout_id_authentica for the cast to succeed.
    return (LayoutIdAuthenticaBinding)bind(component, view, R.layout.layout_id_authentica);
  }
}
