/*
 * Binds the good-gift layout's views and forwards one bindable click listener to the root
 * ConstraintLayout. The constructor fills a seven-slot array from the view tree, passes the six
 * named views to the parent and schedules a full rebind. setListener raises bit 0x1 and requests a
 * rebind. executeBindings takes the flags under the lock, resets them, and calls
 * setOnClickListener when the listener bit or the invalidate-all bit 0x2 is set.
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

public class ViewGoodGiftLayoutBindingImpl extends ViewGoodGiftLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 through 6; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gifts, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.guideLine, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.count, 6);
    }
    private final ConstraintLayout mboundView0;

    public ViewGoodGiftLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewGoodGiftLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the table above, so content is slot 5 and gifts is slot 1, whatever the
        // parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (Guideline) bindings[3]
            , (ImageView) bindings[2]
            , (AlignTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 flags everything as stale. Assigning it drops the all-ones start value of
                // the field.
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

    /**
     * Only variable id 1 is known, and its value must be a View.OnClickListener or the cast
     * throws. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((View.OnClickListener) variable);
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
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
            // Reading and resetting the flags together under the lock keeps a setter that runs at
            // the same time from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;

        // 0x3 covers the listener bit 0x1 and the invalidate-all bit 0x2. A null listener is
        // passed through as is, which clears the root's click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
