/*
 * Concrete binding for fragment_bind that attaches the single bindable listener to four views: the
 * verify-code view, the status image, the forgetPassword text and the confirm button. Slots 1 to 4
 * of the bindings array hold those four, found by layout tags instead of the id table, and slots 5
 * to 11 hold views found by id. setListener sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock and reapplies the listener when
 * either bit is set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentBindBindingImpl extends FragmentBindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps ids to slots 5 to 11; slots 1 to 4 carry the clickable views and slot 0 the root.
    sViewsWithIds.put(R.id.hint, 5);
    sViewsWithIds.put(R.id.bindLogin, 6);
    sViewsWithIds.put(R.id.topEdit, 7);
    sViewsWithIds.put(R.id.bottomEdit, 8);
    sViewsWithIds.put(R.id.deliver, 9);
    sViewsWithIds.put(R.id.group, 10);
    sViewsWithIds.put(R.id.agreement, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root, four tagged clickable views and seven views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the parent's parameters; confirm is slot 4, forgetPassword 3,
    // status 2 and verifyCodeView 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (com.mireno.activity.view.VerifyCodeView) bindings[1]
        );
    // Clears the tags used to find the four clickable views and the root.
    this.confirm.setTag(null);
    this.forgetPassword.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.status.setTag(null);
    this.verifyCodeView.setTag(null);
    setRootTag(root);
    // Starts with 0x2 set, so the first pass applies the listener, which is null at that point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, since 0x2 covers every binding in this layout.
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
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            // A value that is not an OnClickListener fails this cast with ClassCastException.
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
        // The OR keeps a pending 0x2 from invalidateAll.
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 1, the listener.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset together under the lock, so a change racing with the pass leaves a new bit
      // set for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listener = mListener;
    // Both bits share one mask: whether the listener changed or everything was invalidated, all
    // four views get the current listener, null included.
    if ((dirtyFlags & 0x3L) != 0) {
      this.confirm.setOnClickListener(listener);
      this.forgetPassword.setOnClickListener(listener);
      this.status.setOnClickListener(listener);
      this.verifyCodeView.setOnClickListener(listener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
