/*
 * Exposes typed references to thirteen views of the activity_suggestion_submit layout: a
 * ConstraintLayout title container, two EditTexts, four ImageViews, a FlowLayout, a RelativeLayout
 * and four TextViews. It also holds a bindable click listener in mListener. Static factories
 * inflate the layout or bind an existing view. Overloads without a component use DataBindingUtil's
 * default component and defer to deprecated ones that pass R.layout.activity_suggestion_submit to
 * ViewDataBinding. setListener is abstract, so how the listener reaches the views is up to the
 * concrete binding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;

public abstract class ActivitySuggestionSubmitBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final EditText etContent;

  public final EditText etTitle;

  public final ImageView im1;

  public final ImageView im2;

  public final ImageView imBack;

  public final ImageView imDelete;

  /**
   * Typed as FlowLayout, so code that treats it as a LinearLayout will not compile.
   */
  public final FlowLayout linSuggestionItem;

  public final RelativeLayout rlCamera;

  public final TextView tvEditOrSure;

  public final TextView tvNum;

  public final TextView tvSubmit;

  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Views bind purely by position, and several share a type (two EditTexts, four ImageViews, four
   * TextViews), so reordering arguments of the same type compiles and silently swaps the views.
   */
  protected ActivitySuggestionSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, EditText etContent, EditText etTitle, ImageView im1, ImageView im2, ImageView imBack, ImageView imDelete, FlowLayout linSuggestionItem, RelativeLayout rlCamera, TextView tvEditOrSure, TextView tvNum, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.im1 = im1;
    this.im2 = im2;
    this.imBack = imBack;
    this.imDelete = imDelete;
    this.linSuggestionItem = linSuggestionItem;
    this.rlCamera = rlCamera;
    this.tvEditOrSure = tvEditOrSure;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: the concrete binding decides how the listener is stored and applied, while
   * getListener only reads mListener.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the last listener stored, or null before one is set.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivitySuggestionSubmitBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestionSubmitBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySuggestionSubmitBinding>inflateInternal(inflater, R.layout.activity_suggestion_submit, root, attachToRoot, component);
  }

  public static ActivitySuggestionSubmitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestionSubmitBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with null root and attachToRoot false.
    return ViewDataBinding.<ActivitySuggestionSubmitBinding>inflateInternal(inflater, R.layout.activity_suggestion_submit, null, false, component);
  }

  public static ActivitySuggestionSubmitBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestionSubmitBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_suggestion_submit.
    return (ActivitySuggestionSubmitBinding)bind(component, view, R.layout.activity_suggestion_submit);
  }
}
