/*
 * Holds the views of the fragment_base_login layout (a back image, a frame, two guidelines and two
 * texts) plus one bindable click listener. Callers set the listener through the abstract
 * setListener, and getListener reads the same field. Inflating a new view and binding an existing
 * one both go through ViewDataBinding with this layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentBaseLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView hint;

  @NonNull
  public final Guideline loginGuideLine;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setListener and read during its rebind pass, which attaches it to the
   * back view.
   */
  @Bindable
  protected OnClickListener mListener;

  protected FragmentBaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout frameLayout, Guideline guideLine, TextView hint,
      Guideline loginGuideLine, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.frameLayout = frameLayout;
    this.guideLine = guideLine;
    this.hint = hint;
    this.loginGuideLine = loginGuideLine;
    this.title = title;
  }

  /**
   * The subclass also marks the binding dirty here, so the new listener reaches the view on the
   * next pass; passing null removes it.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    // Returns the last value handed to setListener, or null if none was set.
    return mListener;
  }

  @NonNull
  public static FragmentBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentBaseLoginBinding>inflateInternal(inflater, R.layout.fragment_base_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseLoginBinding>inflateInternal(inflater, R.layout.fragment_base_login, null, false, component);
  }

  public static FragmentBaseLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_base_login.
    return (FragmentBaseLoginBinding)bind(component, view, R.layout.fragment_base_login);
  }
}
