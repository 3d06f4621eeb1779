/*
 * Binds the activity_search_new layout, exposing fourteen typed views plus one click listener. The
 * views include a CleanEditText input, back and clear-history images, a tag flow layout and two
 * RecyclerViews. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_search_new, supplying DataBindingUtil's default
 * component when the caller gives none. The listener is read through getListener and written only
 * through the abstract setListener, which the subclass uses to apply it to the clickable views.
 * The view fields are final and set once in the constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.view.CleanEditText;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

public abstract class ActivitySearchNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearnHistory;

  @NonNull
  public final ConstraintLayout editSearchLayout;

  /**
   * Typed as the app's own CleanEditText, so the layout must place that class at this id or the
   * subclass's cast fails.
   */
  @NonNull
  public final CleanEditText editSearchView;

  @NonNull
  public final ImageView imgSearchTitle;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final RecyclerView ltAutoCompl;

  @NonNull
  public final RecyclerView lvSearchHistory;

  @NonNull
  public final ConstraintLayout rlSearchLayout;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ImageButton searchImagebutton;

  @NonNull
  public final TagFlowLayout taglayout;

  @NonNull
  public final TextView titleHistory;

  @NonNull
  public final TextView titleHot;

  @Bindable
  protected OnClickListener mListener;

  /**
   * Parameters come in alphabetical order of field name; the subclass supplies each one from
   * whichever bindings slot holds it.
   */
  protected ActivitySearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClearnHistory, ConstraintLayout editSearchLayout,
      CleanEditText editSearchView, ImageView imgSearchTitle, View lineTitle,
      RecyclerView ltAutoCompl, RecyclerView lvSearchHistory, ConstraintLayout rlSearchLayout,
      TextView searchButton, ImageButton searchImagebutton, TagFlowLayout taglayout,
      TextView titleHistory, TextView titleHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClearnHistory = btnClearnHistory;
    this.editSearchLayout = editSearchLayout;
    this.editSearchView = editSearchView;
    this.imgSearchTitle = imgSearchTitle;
    this.lineTitle = lineTitle;
    this.ltAutoCompl = ltAutoCompl;
    this.lvSearchHistory = lvSearchHistory;
    this.rlSearchLayout = rlSearchLayout;
    this.searchButton = searchButton;
    this.searchImagebutton = searchImagebutton;
    this.taglayout = taglayout;
    this.titleHistory = titleHistory;
    this.titleHot = titleHot;
  }

  public abstract void setListener(@Nullable OnClickListener Listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false and a non-null root,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivitySearchNewBinding>inflateInternal(inflater, R.layout.activity_search_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivitySearchNewBinding>inflateInternal(inflater, R.layout.activity_search_new, null, false, component);
  }

  public static ActivitySearchNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_search_new.
    return (ActivitySearchNewBinding)bind(component, view, R.layout.activity_search_new);
  }
}
