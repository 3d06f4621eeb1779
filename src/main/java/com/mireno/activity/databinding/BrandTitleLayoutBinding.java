/*
 * Gives typed access to the brand image and the three text views (brand name, content, title) of
 * the brand_title_layout resource. The binding comes either from inflating that layout or from
 * wrapping an existing view. Overloads without a component supply DataBindingUtil's default
 * component and pass on to the overloads taking one. Those give the layout id to ViewDataBinding
 * to build the concrete subclass. The four view fields are final and set once in the constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BrandTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Takes the views as parameters in alphabetical field order, which need not match the slot order
   * used by the subclass.
   */
  protected BrandTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandImage, TextView brandName, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImage = brandImage;
    this.brandName = brandName;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static BrandTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root is allowed; the view joins root only if attachToRoot is true.
    return ViewDataBinding.<BrandTitleLayoutBinding>inflateInternal(inflater, com.mireno.activity.R.layout.brand_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BrandTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a standalone view with no parent; the caller attaches getRoot() where needed.
    return ViewDataBinding.<BrandTitleLayoutBinding>inflateInternal(inflater, com.mireno.activity.R.layout.brand_title_layout, null, false, component);
  }

  public static BrandTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrandTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of a view inflated from brand_title_layout, otherwise the
    // cast fails.
    return (BrandTitleLayoutBinding)bind(component, view, com.mireno.activity.R.layout.brand_title_layout);
  }
}
