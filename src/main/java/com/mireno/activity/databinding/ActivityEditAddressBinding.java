/*
 * Holds typed references to the views of the activity_edit_address layout, among them two
 * ContainsEmojiEditText fields, a phone EditText and a checkbox, plus a bindable click listener.
 * Inflate overloads without a component use DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those overloads pass the layout id to ViewDataBinding.inflateInternal,
 * and bind attaches to an inflated view in the same way. The subclass implements setListener and
 * chooses which views receive the listener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.ContainsEmojiEditText;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ContainsEmojiEditText etAddress;

  @NonNull
  public final ContainsEmojiEditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final View layout;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvEditSava;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSava;

  @NonNull
  public final TextView tvSelectCity;

  /**
   * Null until setListener is called. The subclass reads it on every rebind, and getListener
   * returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Arguments arrive in field order from the subclass. etAddress and etName share a type, so
   * swapping them would compile but bind the wrong field.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ContainsEmojiEditText etAddress, ContainsEmojiEditText etName,
      EditText etPhone, ImageView imDelete, View layout, LinearLayout linEdit,
      RelativeLayout rlEdit, TextView tvEditSava, TextView tvNum, TextView tvSava,
      TextView tvSelectCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imDelete = imDelete;
    this.layout = layout;
    this.linEdit = linEdit;
    this.rlEdit = rlEdit;
    this.tvEditSava = tvEditSava;
    this.tvNum = tvNum;
    this.tvSava = tvSava;
    this.tvSelectCity = tvSelectCity;
  }

  /**
   * Implemented by the subclass so that a new listener also marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
    // Without a parent the returned root is detached; the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View view) {
    // The given view must be the root of activity_edit_address, because that layout id drives the
    // mapping in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
