/*
 * Concrete binding for the address editor: it maps 14 view slots, then keeps one click listener on
 * the rlEdit container and the two save texts. setListener sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * object's lock and, if either is set, installs the current listener on those three views. The
 * constructor's invalidateAll guarantees one pass even if no listener is ever set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // No included layouts.
    sIncludes = null;
    // Slots 0 to 4 are missing here; those views are found by their binding tags, which the
    // constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 5);
    sViewsWithIds.put(R.id.et_name, 6);
    sViewsWithIds.put(R.id.et_phone, 7);
    sViewsWithIds.put(R.id.tv_select_city, 8);
    sViewsWithIds.put(R.id.et_address, 9);
    sViewsWithIds.put(R.id.tv_num, 10);
    sViewsWithIds.put(R.id.checkbox, 11);
    sViewsWithIds.put(R.id.lin_edit, 12);
    sViewsWithIds.put(R.id.im_delete, 13);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Slot 1 is kept only so its tag can be cleared. No listener or value is bound to it.
   */
  @Nullable
  private final android.widget.LinearLayout mboundView1;

  public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 covers slots 0 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot given in the static map or a tagged slot; for example, bindings[9]
    // is the address field and bindings[6] the name field.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[11]
        , (com.mireno.activity.view.ContainsEmojiEditText) bindings[9]
        , (com.mireno.activity.view.ContainsEmojiEditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rlEdit.setTag(null);
    this.tvEditSava.setTag(null);
    this.tvSava.setTag(null);
    // Records this binding on the root view so that bind(root) finds it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone makes the 0x3 test in executeBindings true, so it also covers a pending listener
      // change.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 maps to the listener. Other ids return false and change nothing.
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
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are notified before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever dirties the binding.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting in one locked step means a later setListener sets a fresh bit for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listener = mListener;

    // For example, after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the listener,
    // possibly null, is applied.
    if ((dirtyFlags & 0x3L) != 0) {
      this.rlEdit.setOnClickListener(listener);
      this.tvEditSava.setOnClickListener(listener);
      this.tvSava.setOnClickListener(listener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
