/*
 * Exposes typed references to the seventeen views of the fragment_comment layout together with one
 * bindable click listener, and supplies static factories that inflate that layout or bind an
 * existing view to it. The listener property is declared here, but it reaches views only through
 * the concrete subclass, which implements setListener. Every factory resolves to
 * R.layout.fragment_comment, so the returned object is whatever subclass the binding machinery
 * builds for that layout.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentCommentBinding extends ViewDataBinding {
  public final ImageView back;

  /**
   * Typed as plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  public final View continueComment;

  public final ConstraintLayout detailLayout;

  public final EditText editText;

  public final ImageView image;

  public final TextView price;

  public final TextView publish;

  public final RatingBar ratingBar;

  public final RecyclerView recyclerView;

  public final ConstraintLayout successLayout;

  public final RatingBar successRatingBar;

  public final RecyclerView successRecyclerView;

  public final TextView successUserEvaluation;

  public final TextView title;

  public final TextView userEvaluation;

  public final TextView userReviews;

  public final ConstraintLayout writeLayout;

  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, View continueComment, ConstraintLayout detailLayout, EditText editText, ImageView image, TextView price, TextView publish, RatingBar ratingBar, RecyclerView recyclerView, ConstraintLayout successLayout, RatingBar successRatingBar, RecyclerView successRecyclerView, TextView successUserEvaluation, TextView title, TextView userEvaluation, TextView userReviews, ConstraintLayout writeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.continueComment = continueComment;
    this.detailLayout = detailLayout;
    this.editText = editText;
    this.image = image;
    this.price = price;
    this.publish = publish;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.successLayout = successLayout;
    this.successRatingBar = successRatingBar;
    this.successRecyclerView = successRecyclerView;
    this.successUserEvaluation = successUserEvaluation;
    this.title = title;
    this.userEvaluation = userEvaluation;
    this.userReviews = userReviews;
    this.writeLayout = writeLayout;
  }

  /**
   * The subclass must store the listener and schedule a rebind so that the click targets pick it
   * up.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the last listener stored, or null before any was set; views may still hold the
   * previous one while a rebind is pending.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static FragmentCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
  }

  public static FragmentCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, null, false, component);
  }

  public static FragmentCommentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentBinding bind(View view, Object component) {
    // Expects a view inflated from fragment_comment; the cast assumes the binding returned for
    // that layout is of this type.
    return (FragmentCommentBinding)bind(component, view, R.layout.fragment_comment);
  }
}
