/*
 * Declares an abstract binding for activity_address_manage that exposes seven views of that layout
 * as final fields, plus one bindable click listener. The concrete subclass resolves the views from
 * the inflated tree and hands them to the constructor. setListener is abstract, so the subclass
 * can mark the listener dirty and rebind whichever views it wires. The static inflate and bind
 * overloads fill in DataBindingUtil's default component and pass the layout id to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ActivityAddressManageBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get no layout-specific methods on it without casting.
   */
  public final View layout;

  public final LinearLayout linSelect;

  public final RecyclerView recyclerviewAddress;

  public final RelativeLayout rlAddAddress;

  public final TextView tvChangeAddress;

  /**
   * Despite the name, this is a LinearLayout container and not a TextView.
   */
  public final LinearLayout tvNodata;

  public final TextView tvSelectAddress;

  /**
   * Holds the listener most recently passed to setListener. Setting the field directly would
   * bypass the subclass's dirty flag and rebind.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The arguments are stored in the order the subclass passes them; a mismatch there would put a
   * view into the wrong field.
   */
  protected ActivityAddressManageBinding(Object _bindingComponent, View _root, int _localFieldCount, View layout, LinearLayout linSelect, RecyclerView recyclerviewAddress, RelativeLayout rlAddAddress, TextView tvChangeAddress, LinearLayout tvNodata, TextView tvSelectAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.linSelect = linSelect;
    this.recyclerviewAddress = recyclerviewAddress;
    this.rlAddAddress = rlAddAddress;
    this.tvChangeAddress = tvChangeAddress;
    this.tvNodata = tvNodata;
    this.tvSelectAddress = tvSelectAddress;
  }

  /**
   * Implementations must request a rebind, because storing the listener by itself does not attach
   * it to any view.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    // Returns null before any listener has been set.
    return mListener;
  }

  public static ActivityAddressManageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressManageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddressManageBinding>inflateInternal(inflater, R.layout.activity_address_manage, root, attachToRoot, component);
  }

  public static ActivityAddressManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressManageBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityAddressManageBinding>inflateInternal(inflater, R.layout.activity_address_manage, null, false, component);
  }

  public static ActivityAddressManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressManageBinding bind(View view, Object component) {
    // The cast assumes the view's tree comes from activity_address_manage, because the binding
    // class is chosen by that layout id.
    return (ActivityAddressManageBinding)bind(component, view, R.layout.activity_address_manage);
  }
}
