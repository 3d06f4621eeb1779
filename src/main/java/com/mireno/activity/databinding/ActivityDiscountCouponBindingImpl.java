/*
 * Concrete binding for the coupon screen: it locates its 20 views by slot index, then keeps one
 * click listener on six of them. setListener stores the listener, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings then takes and clears the bits under
 * the object's lock. If either bit is set, it installs the current listener on the back image, the
 * three tabs, the edit/confirm text and the tips text. The constructor calls invalidateAll, so the
 * first pass always runs and installs null if no listener was set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityDiscountCouponBindingImpl extends ActivityDiscountCouponBinding {

  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 6 are absent because those views
   * carry binding tags and are found by tag, which is why the constructor clears exactly those
   * tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_title, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.lin_top_tab, 9);
    sViewsWithIds.put(R.id.tv_tab_flag1, 10);
    sViewsWithIds.put(R.id.view_line1, 11);
    sViewsWithIds.put(R.id.tv_tab_flag2, 12);
    sViewsWithIds.put(R.id.view_line2, 13);
    sViewsWithIds.put(R.id.tv_tab_flag3, 14);
    sViewsWithIds.put(R.id.view_line3, 15);
    sViewsWithIds.put(R.id.tv_red_package_num, 16);
    sViewsWithIds.put(R.id.pulltorefreshlayout, 17);
    sViewsWithIds.put(R.id.recyclerview, 18);
    sViewsWithIds.put(R.id.tv_nodata, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDiscountCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 20 covers slots 0 through 19; mapBindings fills the array by walking root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityDiscountCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which matches onFieldChange having nothing to watch. Each cast
    // reads the slot assigned above; for example, bindings[17] is the refresh layout and
    // bindings[1] is the back image.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[15]
        );
    // Clears the tags used during mapping so they do not stay on the views.
    this.imBack.setTag(null);
    this.linTab1.setTag(null);
    this.linTab2.setTag(null);
    this.linTab3.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvEditOrSure.setTag(null);
    this.tvRedPackageTips.setTag(null);
    // Records this binding on the root view so that a later bind(root) returns it instead of
    // mapping again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough because 0x2 alone passes the 0x3 test in executeBindings, which
      // also covers a pending 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A rebind is pending while any bit is set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable this binding accepts. Any other id returns false, so the caller
    // knows the value was not applied.
    if (1 == variableId) {
      setListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable android.view.View.OnClickListener Listener) {
    // The field is written before the flag, so the pass triggered by this flag reads the new
    // listener.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the listener property that it changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never marks the binding dirty.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock. A flag set afterwards by another setListener call starts
    // a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listener = mListener;

    // For example, after setListener dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so all six views are
    // updated. With 0 no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imBack.setOnClickListener(listener);
      this.linTab1.setOnClickListener(listener);
      this.linTab2.setOnClickListener(listener);
      this.linTab3.setOnClickListener(listener);
      this.tvEditOrSure.setOnClickListener(listener);
      this.tvRedPackageTips.setOnClickListener(listener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
