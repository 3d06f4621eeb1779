/*
 * Declares eight views of the gift layout as final fields, among them a Guideline and an
 * AlignTextView title, along with two bindable handlers: a click listener and a long-click
 * listener. Subclasses implement the two setters, which write mListener and mLongClickListener,
 * and the getters read those fields back. Every inflate overload ends in inflateInternal with
 * R.layout.view_gift, the short forms filling in DataBindingUtil's default component. bind
 * attaches to an inflated tree.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import me.codeboy.android.aligntextview.AlignTextView;

public abstract class ViewGiftBinding extends ViewDataBinding {
  public final ImageView check;

  public final TextView content;

  public final TextView count;

  public final Guideline guideLine;

  public final ImageView image;

  public final TextView price;

  public final ImageView status;

  public final AlignTextView title;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected View.OnLongClickListener mLongClickListener;

  /**
   * Arguments follow field-name order, check through title; content and count are both TextViews,
   * so swapping them compiles but wires the wrong views.
   */
  protected ViewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check, TextView content, TextView count, Guideline guideLine, ImageView image, TextView price, ImageView status, AlignTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.content = content;
    this.count = count;
    this.guideLine = guideLine;
    this.image = image;
    this.price = price;
    this.status = status;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setLongClickListener(View.OnLongClickListener longClickListener);

  public View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public static ViewGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ViewGiftBinding>inflateInternal(inflater, R.layout.view_gift, root, attachToRoot, component);
  }

  public static ViewGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewGiftBinding>inflateInternal(inflater, R.layout.view_gift, null, false, component);
  }

  public static ViewGiftBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftBinding bind(View view, Object component) {
    return (ViewGiftBinding)bind(component, view, R.layout.view_gift);
  }
}
