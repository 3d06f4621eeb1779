/*
 * Declares the head section of the bargain activity screen as five public view fields plus one
 * click listener variable. A concrete subclass fills the fields and applies the listener. The
 * static inflate and bind methods pass the layout id to the data binding library, which builds
 * that subclass. Two overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class BargainActivityHeadLayoutBinding extends ViewDataBinding {
  public final TextView bargainRecord;

  public final ViewFlipper flipper;

  public final Group group;

  public final ImageView image;

  public final TextView rule;

  /**
   * The listener is held here but is applied to views only by the subclass's setListener and its
   * binding pass; getListener returns the stored reference.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The fields are final and set once from the views the subclass found in the inflated tree.
   */
  protected BargainActivityHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bargainRecord, ViewFlipper flipper, Group group, ImageView image, TextView rule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainRecord = bargainRecord;
    this.flipper = flipper;
    this.group = group;
    this.image = image;
    this.rule = rule;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root is used only as
   * the parent for layout parameters.
   */
  public static BargainActivityHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BargainActivityHeadLayoutBinding>inflateInternal(inflater, R.layout.bargain_activity_head_layout, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the new view is detached and has no parent layout
   * parameters.
   */
  public static BargainActivityHeadLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityHeadLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<BargainActivityHeadLayoutBinding>inflateInternal(inflater, R.layout.bargain_activity_head_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast at the deprecated overload fails if the
   * library returns some other binding type.
   */
  public static BargainActivityHeadLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityHeadLayoutBinding bind(View view, Object component) {
    return (BargainActivityHeadLayoutBinding)bind(component, view, R.layout.bargain_activity_head_layout);
  }
}
