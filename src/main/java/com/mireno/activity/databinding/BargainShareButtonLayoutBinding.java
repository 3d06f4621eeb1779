/*
 * Declares the share button layout of the bargain screen, exposing one Button and a click listener
 * variable that the subclass applies. The static inflate and bind methods pass this layout's id to
 * the data binding library, which creates the subclass. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class BargainShareButtonLayoutBinding extends ViewDataBinding {
  public final Button button;

  /**
   * Stores the listener; getListener returns it, and the subclass's binding pass puts it on the
   * button.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The button field is final and assigned once from the inflated layout.
   */
  protected BargainShareButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * attachToRoot decides whether the button layout is added to root or only takes layout
   * parameters from it.
   */
  public static BargainShareButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainShareButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BargainShareButtonLayoutBinding>inflateInternal(inflater, R.layout.bargain_share_button_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  public static BargainShareButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainShareButtonLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<BargainShareButtonLayoutBinding>inflateInternal(inflater, R.layout.bargain_share_button_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static BargainShareButtonLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainShareButtonLayoutBinding bind(View view, Object component) {
    return (BargainShareButtonLayoutBinding)bind(component, view, R.layout.bargain_share_button_layout);
  }
}
