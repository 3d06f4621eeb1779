/*
 * Exposes the JzvdStd video player view of activity_material_vedio, plus a bindable click
 * listener. setListener is abstract, so a concrete subclass decides how the listener reaches
 * views. The static factories create the binding by inflating the layout or by binding an existing
 * root.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;
import com.mireno.activity.R;

public abstract class ActivityMaterialVedioBinding extends ViewDataBinding {
  public final JzvdStd jzVideo;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the player view; _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ActivityMaterialVedioBinding(Object _bindingComponent, View _root, int _localFieldCount, JzvdStd jzVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jzVideo = jzVideo;
  }

  /**
   * Implementations store the listener; nothing is applied to views until bindings execute.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the last listener set, or null.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates with root for layout params, attaching only when attachToRoot is true; uses the
   * default component.
   */
  public static ActivityMaterialVedioBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates R.layout.activity_material_vedio and returns its
   * binding.
   */
  @Deprecated
  public static ActivityMaterialVedioBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMaterialVedioBinding>inflateInternal(inflater, R.layout.activity_material_vedio, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static ActivityMaterialVedioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; explicit component, never attaches.
   */
  @Deprecated
  public static ActivityMaterialVedioBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityMaterialVedioBinding>inflateInternal(inflater, R.layout.activity_material_vedio, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_material_vedio layout.
   */
  public static ActivityMaterialVedioBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterialVedioBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must belong to this layout id.
    return (ActivityMaterialVedioBinding)bind(component, view, R.layout.activity_material_vedio);
  }
}
