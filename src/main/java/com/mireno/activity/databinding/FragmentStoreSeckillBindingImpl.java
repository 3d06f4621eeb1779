/*
 * Locates the views of fragment_store_seckill, including the SpikeCountDownView and the
 * RecyclerView, and hands them to FragmentStoreSeckillBinding; no data is bound. mapBindings fills
 * an 8-slot array. The private constructor then casts the slots in the base's parameter order,
 * records the binding on the root and schedules a rebind. setVariable refuses every id and
 * executeBindings only clears the dirty flags.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentStoreSeckillBindingImpl extends FragmentStoreSeckillBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 7 come from ids and slot 0 is the root, giving the 8 slots requested below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countDownView, 1);
        sViewsWithIds.put(R.id.group_right, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.status_left, 4);
        sViewsWithIds.put(R.id.status_right, 5);
        sViewsWithIds.put(R.id.time_left, 6);
        sViewsWithIds.put(R.id.time_right, 7);
    }

    public FragmentStoreSeckillBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentStoreSeckillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed fourth because the base constructor lists rootView after
        // recyclerview. The casts follow that order, so a slot whose view has another class fails
        // at construction with ClassCastException.
        super(bindingComponent, root, 0
            , (com.mireno.activity.view.SpikeCountDownView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's plain tag; setRootTag then stores this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag, meaning the whole binding is stale.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // No variables exist here, so the result is always false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock so hasPendingBindings reads a consistent value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones and is replaced by 0x1 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
