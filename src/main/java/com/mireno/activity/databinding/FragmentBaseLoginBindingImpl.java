/*
 * Concrete binding for fragment_base_login that wires the bindable listener to the back image. Two
 * dirty bits drive it: 0x1 when setListener changes the listener and 0x2 for a full invalidate.
 * setListener and invalidateAll each set a bit and ask for a rebind. executeBindings takes and
 * clears the flags under the lock and reapplies the listener when either bit is set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentBaseLoginBindingImpl extends FragmentBaseLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // back has no entry here yet fills slot 1, so mapBindings finds it through the layout's
    // binding tag rather than by id; the listed ids take slots 2 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 2);
    sViewsWithIds.put(R.id.guideLine, 3);
    sViewsWithIds.put(R.id.loginGuideLine, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.hint, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBaseLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentBaseLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tag that mapBindings used to locate back.
    this.back.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone already passes the 0x3 mask in executeBindings, so the listener is reapplied
        // even if it never changed.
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
            // Throws ClassCastException if the value is not an OnClickListener.
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Other ids are reported as not handled, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable android.view.View.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // The OR keeps any pending 0x2 bit, so a full invalidate is not lost when the listener
        // changes before the pass.
        mDirtyFlags |= 0x1L;
    }
    // Tells observers of property id 1, the listener, that its value changed.
    notifyPropertyChanged(1);
    // Schedules executeBindings instead of running it now, so several changes made before the pass
    // are applied once.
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
      // Copy and reset under the lock, so a setListener arriving during the pass sets a fresh bit
      // and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listener = mListener;
    // Example: after setListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so back gets the
    // listener; with flags 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.back.setOnClickListener(listener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
