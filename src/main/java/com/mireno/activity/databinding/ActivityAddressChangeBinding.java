/*
 * Declares an abstract binding for activity_address_change that holds final references to seven of
 * the layout's views and one bindable click listener. The concrete subclass resolves the views
 * from the inflated tree and passes them to the constructor, which stores them once. setListener
 * is abstract, so the subclass can record the new listener, mark it dirty and schedule the rebind
 * that attaches it. The static inflate and bind overloads substitute DataBindingUtil's default
 * component when none is given and pass the layout id to the framework.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ActivityAddressChangeBinding extends ViewDataBinding {
  /**
   * These view fields are final, so a binding stays tied to the views of the tree it was created
   * from.
   */
  public final ConstraintLayout layout;

  public final TextView orginDetail;

  public final TextView orginName;

  public final RecyclerView recyclerviewAddress;

  public final TextView tvAddressAdd;

  public final TextView tvChangeAddress;

  public final TextView tvSelectAddress;

  /**
   * Written by the subclass's setListener and read back by getListener. Assigning it directly
   * would skip the dirty flag and the rebind that puts it on the views.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The parameter order must match the casts in the subclass constructor, which passes the views
   * in exactly this sequence.
   */
  protected ActivityAddressChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, TextView orginDetail, TextView orginName, RecyclerView recyclerviewAddress, TextView tvAddressAdd, TextView tvChangeAddress, TextView tvSelectAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.orginDetail = orginDetail;
    this.orginName = orginName;
    this.recyclerviewAddress = recyclerviewAddress;
    this.tvAddressAdd = tvAddressAdd;
    this.tvChangeAddress = tvChangeAddress;
    this.tvSelectAddress = tvSelectAddress;
  }

  /**
   * Implementations are expected to store the listener in mListener and request a rebind so that
   * the clickable views pick it up.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    // Returns null until a listener has been set.
    return mListener;
  }

  public static ActivityAddressChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddressChangeBinding>inflateInternal(inflater, R.layout.activity_address_change, root, attachToRoot, component);
  }

  public static ActivityAddressChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressChangeBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller has to attach the returned root view.
    return ViewDataBinding.<ActivityAddressChangeBinding>inflateInternal(inflater, R.layout.activity_address_change, null, false, component);
  }

  public static ActivityAddressChangeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressChangeBinding bind(View view, Object component) {
    // The cast depends on the view's tree coming from activity_address_change, since the framework
    // chooses the binding class by that layout id.
    return (ActivityAddressChangeBinding)bind(component, view, R.layout.activity_address_change);
  }
}
