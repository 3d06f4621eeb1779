/*
 * Gives typed access to the fragment_store_seckill layout: a SpikeCountDownView, a constraint
 * Group, a RecyclerView, four TextViews and the ConstraintLayout root. Subclasses locate these
 * views and pass them to the protected constructor, which stores them in final fields. Instances
 * are created by the inflate overloads, which inflate R.layout.fragment_store_seckill with or
 * without a parent, or by bind, which wraps an existing hierarchy of that layout. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.view.SpikeCountDownView;

public abstract class FragmentStoreSeckillBinding extends ViewDataBinding {
  public final SpikeCountDownView countDownView;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references as one unit
   * rather than acting as a container.
   */
  public final Group groupRight;

  public final RecyclerView recyclerview;

  /**
   * The root of the layout, taken from slot 0 of the mapped views.
   */
  public final ConstraintLayout rootView;

  public final TextView statusLeft;

  public final TextView statusRight;

  public final TextView timeLeft;

  public final TextView timeRight;

  /**
   * Takes the views in a fixed order. The four TextViews share a type, so a subclass that swaps
   * them still compiles but fills the wrong fields.
   */
  protected FragmentStoreSeckillBinding(Object _bindingComponent, View _root, int _localFieldCount, SpikeCountDownView countDownView, Group groupRight, RecyclerView recyclerview, ConstraintLayout rootView, TextView statusLeft, TextView statusRight, TextView timeLeft, TextView timeRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.groupRight = groupRight;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
    this.statusLeft = statusLeft;
    this.statusRight = statusRight;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
  }

  /**
   * Inflates against root so the layout params come from it; the view is added to root only when
   * attachToRoot is true.
   */
  public static FragmentStoreSeckillBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreSeckillBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStoreSeckillBinding>inflateInternal(inflater, R.layout.fragment_store_seckill, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static FragmentStoreSeckillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreSeckillBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStoreSeckillBinding>inflateInternal(inflater, R.layout.fragment_store_seckill, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentStoreSeckillBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreSeckillBinding bind(View view, Object component) {
    return (FragmentStoreSeckillBinding)bind(component, view, R.layout.fragment_store_seckill);
  }
}
