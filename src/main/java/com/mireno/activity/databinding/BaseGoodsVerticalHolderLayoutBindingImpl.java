/*
 * Concrete binding for the goods holder layout. Its constructor collects fifteen view slots in one
 * tree walk, hands them to the base class and then marks everything dirty. The only variable is
 * the click listener. setListener and setVariable record it with dirty bit 0x1, and invalidateAll
 * uses bit 0x2. executeBindings later copies mListener onto the ConstraintLayout when either bit
 * is set. The dirty bits are read and written under the instance lock, so a setter and a bind pass
 * on different threads do not lose an update.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class BaseGoodsVerticalHolderLayoutBindingImpl extends BaseGoodsVerticalHolderLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 14 of the bindings array. Slot 0 is the root and slot 1, the
     * ConstraintLayout, has no entry here and is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.bottom_left, 3);
        sViewsWithIds.put(R.id.bottom_right, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.no_stock, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.tag, 9);
        sViewsWithIds.put(R.id.tip_one, 10);
        sViewsWithIds.put(R.id.tip_two, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.top_left, 13);
        sViewsWithIds.put(R.id.top_right, 14);
    }
    private final android.widget.LinearLayout mboundView0;

    public BaseGoodsVerticalHolderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array in one walk of the tree. Slots 0 and 1 come from
        // binding tags and the rest from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BaseGoodsVerticalHolderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // The root and layout tags hold the markers mapBindings used. Clearing them frees setTag
        // for other code. setRootTag then links the root back to this binding so bind(view) can
        // find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first bind pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means rebind everything. executeBindings masks with 0x3, so the listener is
            // applied even though its own bit 0x1 is clear.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from setListener or invalidateAll, counts as pending work.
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
        // Only BR.Listener is handled. A value that is not an OnClickListener throws
        // ClassCastException on the cast, and any other id returns false.
        if (com.mireno.activity.BR.Listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        // The steps run in order: store the value, set bit 0x1, notify observers of BR.Listener,
        // then schedule a bind. Several calls before one bind pass leave only the last listener,
        // and that is the one applied.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared as one step under the lock. A setListener that runs
        // during this pass sets its bit again and requests another bind, so its update is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Example: right after construction the flags are 0x2, and after setListener they are 0x1
        // or 0x3. Each of these ANDed with 0x3 is nonzero, so the layout gets the current
        // listener. A null listener clears the click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layout.setOnClickListener(listener);
        }
    }

    /**
     * Starts with every bit set, so the object counts as dirty from creation until the
     * constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
