/*
 * Gives typed access to the eleven views of a home show item layout: three images, a plain
 * itemView, a brand LinearLayout with three brand TextViews, and TextViews for money, name and
 * author. Static inflate and bind methods create or attach a binding for
 * R.layout.fragment_home_show_item. The overloads without a component use DataBindingUtil's
 * default component and call the deprecated ones, and a subclass assigns the fields through the
 * protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentHomeShowItemBinding extends ViewDataBinding {
  public final ImageView imgAuthor;

  public final ImageView imgStart;

  public final ImageView imgTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View itemView;

  public final LinearLayout llBrand;

  public final TextView money;

  public final TextView name;

  public final TextView tvAuthor;

  /**
   * tvBrand0 to tvBrand2 are three separate fields inside llBrand's layout, not a list, so code
   * that fills them must address each one by name.
   */
  public final TextView tvBrand0;

  public final TextView tvBrand1;

  public final TextView tvBrand2;

  /**
   * Parameter order must match the field order the subclass uses when casting bindings[1] to
   * bindings[11]; a swap would hand a view to the wrong field.
   */
  protected FragmentHomeShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAuthor, ImageView imgStart, ImageView imgTitle, View itemView, LinearLayout llBrand, TextView money, TextView name, TextView tvAuthor, TextView tvBrand0, TextView tvBrand1, TextView tvBrand2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAuthor = imgAuthor;
    this.imgStart = imgStart;
    this.imgTitle = imgTitle;
    this.itemView = itemView;
    this.llBrand = llBrand;
    this.money = money;
    this.name = name;
    this.tvAuthor = tvAuthor;
    this.tvBrand0 = tvBrand0;
    this.tvBrand1 = tvBrand1;
    this.tvBrand2 = tvBrand2;
  }

  public static FragmentHomeShowItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShowItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the item is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHomeShowItemBinding>inflateInternal(inflater, R.layout.fragment_home_show_item, root, attachToRoot, component);
  }

  public static FragmentHomeShowItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShowItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the item view is returned unattached.
    return ViewDataBinding.<FragmentHomeShowItemBinding>inflateInternal(inflater, R.layout.fragment_home_show_item, null, false, component);
  }

  public static FragmentHomeShowItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShowItemBinding bind(View view, Object component) {
    // The cast holds only for the root view of fragment_home_show_item.
    return (FragmentHomeShowItemBinding)bind(component, view, R.layout.fragment_home_show_item);
  }
}
