/*
 * Applies a single click listener to the back image, the clear-history image and the search button
 * of activity_search_new. mapBindings fills a fifteen-slot array: the root, eleven views found by
 * id and three found by tag. The private constructor hands each slot to the parent in field order.
 * A listener change sets dirty flag 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and, if either known flag is set, pushes the listener to the
 * three views.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mireno.activity.R;

public class ActivitySearchNewBindingImpl extends ActivitySearchNewBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 4 to 14; slots 1 to 3 hold the three views that receive the listener, and
    // they are found through tags rather than ids.
    sViewsWithIds.put(R.id.edit_search_layout, 4);
    sViewsWithIds.put(R.id.img_search_title, 5);
    sViewsWithIds.put(R.id.searchImagebutton, 6);
    sViewsWithIds.put(R.id.edit_search_view, 7);
    sViewsWithIds.put(R.id.lineTitle, 8);
    sViewsWithIds.put(R.id.rl_search_layout, 9);
    sViewsWithIds.put(R.id.titleHistory, 10);
    sViewsWithIds.put(R.id.taglayout, 11);
    sViewsWithIds.put(R.id.titleHot, 12);
    sViewsWithIds.put(R.id.lvSearchHistory, 13);
    sViewsWithIds.put(R.id.ltAutoCompl, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySearchNewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots: slot 0 for the root and fourteen for the views handed to the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivitySearchNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means the binding observes no fields, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.mireno.activity.view.CleanEditText) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageButton) bindings[6]
        , (com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        );
    // Clears the tags that mapBindings used to locate these three views and the root.
    this.btnBack.setTag(null);
    this.btnClearnHistory.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchButton.setTag(null);
    // Marks root as owning this binding, so DataBindingUtil.getBinding can find it from the root
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with flag 1 only, which still passes the 0x3 check
        // in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that setListener and executeBindings use, so a flag set on another
    // thread is seen.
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
      // Only variable id 1 is accepted; the cast throws ClassCastException if the value is not an
      // OnClickListener.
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
    // Observers of property 1 are notified right away, even though the views are updated only on
    // the later binding pass.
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
      // Taking and zeroing the flags together means a setListener that arrives during the view
      // updates sets a fresh bit and triggers another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listener = mListener;

    // Example: flags of 0x1 after setListener give 0x1 & 0x3 = 1, so all three views receive the
    // listener; a pass with flags 0 leaves them untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnBack.setOnClickListener(listener);
      this.btnClearnHistory.setOnClickListener(listener);
      this.searchButton.setOnClickListener(listener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
