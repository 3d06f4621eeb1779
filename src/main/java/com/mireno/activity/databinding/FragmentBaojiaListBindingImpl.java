/*
 * Concrete binding for fragment_baojia_list that looks up the root ConstraintLayout and six child
 * views and passes the children to its abstract parent. The layout has no variables or binding
 * expressions. The dirty-flag cycle of invalidateAll, requestRebind and executeBindings therefore
 * only sets and clears a single flag and never touches a view.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentBaojiaListBindingImpl extends FragmentBaojiaListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.pulltorefreshlayout, 2);
    sViewsWithIds.put(R.id.apply_for_return_goods_orderList, 3);
    sViewsWithIds.put(R.id.lyNoData, 4);
    sViewsWithIds.put(R.id.img_noorder, 5);
    sViewsWithIds.put(R.id.noOrderText, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBaojiaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at index 0 plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentBaojiaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
    // Slot 0 holds the layout's top view; its plain tag is cleared once lookup is done.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so DataBindingUtil can find it from the view later.
    setRootTag(root);
    // Sets the initial dirty flag so hasPendingBindings reports work until the first
    // executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier value; 0x1 is the only flag this layout has.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a pass only resets the flags, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
