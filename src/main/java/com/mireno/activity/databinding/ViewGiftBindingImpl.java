/*
 * Connects the gift layout's views to a binding object and keeps the root ConstraintLayout's click
 * and long-click listeners in step with two bindable variables. The constructor maps the view tree
 * into a nine-slot array, passes the typed views to the parent constructor, then marks everything
 * dirty. Each setter stores a listener, raises its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the same lock and applies only the
 * listeners whose bit, or the invalidate-all bit, is set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class ViewGiftBindingImpl extends ViewGiftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
     * needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.guideLine, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.count, 8);
    }
    private final ConstraintLayout mboundView0;

    public ViewGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids above at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the slot table, not the parameter order, e.g. check is slot 1 and
        // title is slot 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (Guideline) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (AlignTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view's tag is free once it is
        // mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale. Assigning it replaces the all-ones value the
                // field starts with instead of OR-ing into it.
                mDirtyFlags = 0x4L;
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

    /**
     * Variable id 1 goes to setListener and id 2 to setLongClickListener; any other id returns
     * false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the click listener as stale.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            // Bit 0x2 marks the long-click listener as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a setter running at the same time raises
            // its bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;
        View.OnLongClickListener longClickListener = mLongClickListener;

        // 0x5 is the listener bit 0x1 or the invalidate-all bit 0x4. After only
        // setLongClickListener the flags are 0x2, and 0x2 & 0x5 is 0, so the click listener is
        // left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(listener);
        }
        // 0x6 is the long-click bit 0x2 or 0x4. Right after construction the flags are 0x4, so
        // both listeners are applied, even while still null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnLongClickListener(longClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
