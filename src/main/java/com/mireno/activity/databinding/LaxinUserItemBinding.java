/*
 * Base binding for the laxin_user_item layout, holding an add image, a leader tag image, a user
 * image and a name text view as final fields, plus a bindable click-listener variable. getListener
 * returns the stored field, while writes go through the abstract setListener so the subclass can
 * flag the change and schedule a rebind. All static inflate and bind methods target
 * laxin_user_item. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated ones.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class LaxinUserItemBinding extends ViewDataBinding {
  public final ImageView imgAdd;

  public final ImageView imgLeaderTag;

  public final ImageView imgUser;

  public final TextView tvName;

  @Bindable
  protected View.OnClickListener mListener;

  protected LaxinUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAdd, ImageView imgLeaderTag, ImageView imgUser, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgLeaderTag = imgLeaderTag;
    this.imgUser = imgUser;
    this.tvName = tvName;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LaxinUserItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaxinUserItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LaxinUserItemBinding>inflateInternal(inflater, R.layout.laxin_user_item, root, attachToRoot, component);
  }

  public static LaxinUserItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaxinUserItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LaxinUserItemBinding>inflateInternal(inflater, R.layout.laxin_user_item, null, false, component);
  }

  public static LaxinUserItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaxinUserItemBinding bind(View view, Object component) {
    // bind wraps an already inflated view instead of inflating one, and the cast assumes that view
    // is a laxin_user_item root.
    return (LaxinUserItemBinding)bind(component, view, R.layout.laxin_user_item);
  }
}
