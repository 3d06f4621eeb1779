/*
 * Keeps one click listener on the back image and the edit-or-confirm text of
 * activity_settings_pwd. mapBindings collects the views into a nine-slot array; they are passed to
 * the parent constructor and their lookup tags are cleared. invalidateAll then marks the binding
 * dirty so the first pass runs. setListener records flag 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then applies the listener
 * whenever flag 0x1 or 0x2 is set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mireno.activity.R;

public class ActivitySettingsPwdBindingImpl extends ActivitySettingsPwdBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the six views without bindings are listed, at slots 3 to 8; slots 1 and 2, the two
    // clickable views, come from tags.
    sViewsWithIds.put(R.id.container_title, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.view, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.tv_tips, 7);
    sViewsWithIds.put(R.id.pc_pwd, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySettingsPwdBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root at 0 and eight views at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySettingsPwdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order, for example container is slot 6 but comes first, so
    // each cast must match the type of the view in its slot.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.mireno.activity.view.PwsCode) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.imBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvEditOrSure.setTag(null);
    setRootTag(root);
    // Sets flags to 0x2, so the first pass applies the current listener, which is null at this
    // point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Any id other than 1 leaves the listener unchanged and reports false.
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
    // Property id 1 matches the variable id handled in setVariable.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // There are no observed fields (local field count 0), so no change can dirty the binding from
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listener = mListener;

    // Example: setListener called before the first pass leaves flags at 0x2 | 0x1 = 0x3, and 0x3 &
    // 0x3 = 3, so both views get the listener in one pass.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imBack.setOnClickListener(listener);
      this.tvEditOrSure.setOnClickListener(listener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
