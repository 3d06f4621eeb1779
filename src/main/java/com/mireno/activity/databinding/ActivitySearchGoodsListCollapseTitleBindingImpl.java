/*
 * Keeps one click listener applied to the edit layout, the search button and the common title of
 * the search goods list title layout. The constructor collects views through mapBindings, clears
 * their lookup tags, and then calls invalidateAll so the first binding pass always runs.
 * setListener records dirty bit 0x1 and requests a rebind. executeBindings later reads and clears
 * the bits under the object lock and pushes the current listener to the three views whenever a bit
 * is set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mireno.activity.R;

public class ActivitySearchGoodsListCollapseTitleBindingImpl extends ActivitySearchGoodsListCollapseTitleBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots of the bindings array; slots 1 to 3 are not listed here and are filled
   * from the views' tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.search_scan, 4);
    sViewsWithIds.put(R.id.tv_goods_list_title, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySearchGoodsListCollapseTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // An array length of 6 covers slot 0 for the root ConstraintLayout plus slots 1 to 5 read
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySearchGoodsListCollapseTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // The tags were needed only to find these views during mapBindings; clearing them leaves each
    // view's tag free for other use.
    this.editLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchImagebutton.setTag(null);
    this.tvGoodsListTitleCommon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 alone (0x2) is enough to pass the 0x3 mask in executeBindings; it also replaces
        // the all-ones value set by the field initializer.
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
      // Variable id 1 is the only one this binding accepts; any other id returns false, so the
      // caller knows the value was not taken.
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
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Always false because the local field count is 0, so there are no observable fields to
    // report.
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

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the listener
    // (possibly null) is applied; a later setListener sets 0x1 and reapplies it.
    if ((dirtyFlags & 0x3L) != 0) {
      this.editLayout.setOnClickListener(listener);
      this.searchImagebutton.setOnClickListener(listener);
      this.tvGoodsListTitleCommon.setOnClickListener(listener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
