/*
 * Declares typed view fields for the suggestion-submit-finish layout and the static ways to get a
 * binding for it: inflating the layout, or attaching to a view already inflated from it. The click
 * listener lives in a bindable field, and the concrete subclass's setter applies it to the views.
 * Every factory ends in the data binding library with this layout's resource id. When the caller
 * gives no component, DataBindingUtil's default component is used.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivitySuggestionSubmitFinishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Marked bindable so its change can be announced with notifyPropertyChanged. It is read through
   * getListener and written by the subclass's setListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from the located-view array and are stored unchanged.
   */
  protected ActivitySuggestionSubmitFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerTitle, ImageView im, ImageView imBack,
      TextView tvEditOrSure, TextView tvTips1, TextView tvTips2, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.im = im;
    this.imBack = imBack;
    this.tvEditOrSure = tvEditOrSure;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * The implementation shown stores the listener, sets a dirty bit and requests a rebind that
   * attaches it to tvEditOrSure.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySuggestionSubmitFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestionSubmitFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is not added to root; root only supplies layout params
    // for the inflated view's root element.
    return ViewDataBinding.<ActivitySuggestionSubmitFinishBinding>inflateInternal(inflater, R.layout.activity_suggestion_submit_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuggestionSubmitFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestionSubmitFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivitySuggestionSubmitFinishBinding>inflateInternal(inflater, R.layout.activity_suggestion_submit_finish, null, false, component);
  }

  public static ActivitySuggestionSubmitFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestionSubmitFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only fits a view inflated from activity_suggestion_submit_finish, because the
    // library picks the binding class by layout id.
    return (ActivitySuggestionSubmitFinishBinding)bind(component, view, R.layout.activity_suggestion_submit_finish);
  }
}
