/*
 * Concrete binding for logistics_progress. It finds six child views by id, hands them to the
 * parent in parameter order, and clears the root LinearLayout's tag. The layout has no variables
 * and no observable fields, so setVariable always returns false and onFieldChange ignores changes.
 * executeBindings only drains the single dirty bit set by invalidateAll.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class LogisticsProgressBindingImpl extends LogisticsProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6 in the same order the constructor passes them to the parent;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.line_bottom, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.order_state, 4);
        sViewsWithIds.put(R.id.point, 5);
        sViewsWithIds.put(R.id.time, 6);
    }
    private final android.widget.LinearLayout mboundView0;

    public LogisticsProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LogisticsProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 line up with the parent's parameters: date, lineBottom, lineTop,
        // orderState, point, time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is this layout's only flag.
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
        // No variable ids exist for this layout.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole binding pass, since nothing is bound.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
