/*
 * Abstract binding for the user settings layout. It holds direct references to the layout's
 * containers, images and texts, plus one bindable click listener. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_user_settings, which yields the
 * concrete subclass. Callers then hand a listener to setListener, and the subclass pushes it onto
 * the clickable views on its next rebind instead of touching them at once.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityUserSettingsBinding extends ViewDataBinding {
  public final ConstraintLayout containerAbout;

  public final ConstraintLayout containerAddress;

  public final ConstraintLayout containerAppMark;

  public final ConstraintLayout containerClearCache;

  public final ConstraintLayout containerPrivacy;

  public final ConstraintLayout containerProtocol;

  public final ConstraintLayout containerSecurity;

  public final ConstraintLayout containerShoppingIntroduction;

  public final ConstraintLayout containerTitle;

  public final ConstraintLayout containerTuijian;

  public final ImageView imBack;

  public final ImageView imTuijianRight;

  public final TextView tvCache;

  public final TextView tvLoginOut;

  public final TextView tvSecurityLevel;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views the subclass has already cast out of its binding array, in this fixed parameter
   * order. Because the fields are final, these references stay the same for the life of the
   * binding.
   */
  protected ActivityUserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerAbout, ConstraintLayout containerAddress, ConstraintLayout containerAppMark, ConstraintLayout containerClearCache, ConstraintLayout containerPrivacy, ConstraintLayout containerProtocol, ConstraintLayout containerSecurity, ConstraintLayout containerShoppingIntroduction, ConstraintLayout containerTitle, ConstraintLayout containerTuijian, ImageView imBack, ImageView imTuijianRight, TextView tvCache, TextView tvLoginOut, TextView tvSecurityLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAbout = containerAbout;
    this.containerAddress = containerAddress;
    this.containerAppMark = containerAppMark;
    this.containerClearCache = containerClearCache;
    this.containerPrivacy = containerPrivacy;
    this.containerProtocol = containerProtocol;
    this.containerSecurity = containerSecurity;
    this.containerShoppingIntroduction = containerShoppingIntroduction;
    this.containerTitle = containerTitle;
    this.containerTuijian = containerTuijian;
    this.imBack = imBack;
    this.imTuijianRight = imTuijianRight;
    this.tvCache = tvCache;
    this.tvLoginOut = tvLoginOut;
    this.tvSecurityLevel = tvSecurityLevel;
  }

  /**
   * The subclass implements this by storing the listener, raising its dirty bit and scheduling a
   * rebind. The views receive the listener only when that rebind runs.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new hierarchy is not added to it.
   */
  public static ActivityUserSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component, passed through
   * untouched to inflateInternal.
   */
  @Deprecated
  public static ActivityUserSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUserSettingsBinding>inflateInternal(inflater, R.layout.activity_user_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  public static ActivityUserSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityUserSettingsBinding>inflateInternal(inflater, R.layout.activity_user_settings, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's hierarchy instead of inflating a new one.
   */
  public static ActivityUserSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingsBinding bind(View view, Object component) {
    return (ActivityUserSettingsBinding)bind(component, view, R.layout.activity_user_settings);
  }
}
