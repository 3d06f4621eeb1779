/*
 * Finds the views of fragment_comment, passes them to FragmentCommentBinding, and applies the
 * bindable listener to five click targets whenever a rebind runs. State lives in mDirtyFlags: bit
 * 0x1 marks a changed listener and 0x2 a full invalidation, both set under the object's lock and
 * consumed together in executeBindings. The usual flow is constructor, invalidateAll, setListener
 * from the caller, then the scheduled executeBindings, which copies the listener onto back,
 * continueComment, detailLayout, image and publish.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentCommentBindingImpl extends FragmentCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids appear here, at slots 6 to 17; slots 1 to 5 are the listener
        // targets, which mapBindings finds by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.success_layout, 10);
        sViewsWithIds.put(R.id.success_rating_bar, 11);
        sViewsWithIds.put(R.id.success_recycler_view, 12);
        sViewsWithIds.put(R.id.success_user_evaluation, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.user_evaluation, 15);
        sViewsWithIds.put(R.id.user_reviews, 16);
        sViewsWithIds.put(R.id.write_layout, 17);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: editText comes from
        // slot 6, while image and publish come from slots 4 and 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RatingBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags of slots 0 to 5 removes the markers mapBindings matched.
        this.back.setTag(null);
        this.continueComment.setTag(null);
        this.detailLayout.setTag(null);
        this.image.setTag(null);
        this.publish.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings pushes the current listener even if
        // setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Listener is accepted and any other id returns false; the cast throws
        // ClassCastException if the value is not an OnClickListener.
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
        // Store first, then flag: flags 0x0 become 0x1, so executeBindings later sees 0x1 & 0x3 !=
        // 0 and reassigns the listener; a null value removes the click handlers.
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
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setListener racing this call sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x3 covers both bits; with flags 0x0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(listener);
            this.continueComment.setOnClickListener(listener);
            this.detailLayout.setOnClickListener(listener);
            this.image.setOnClickListener(listener);
            this.publish.setOnClickListener(listener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
