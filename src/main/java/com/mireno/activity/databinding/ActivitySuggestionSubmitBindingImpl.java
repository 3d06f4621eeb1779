/*
 * Binds the suggestion-submit layout by locating its views into an array, handing them to the
 * parent's fields and attaching one shared click listener to seven of them. setListener stores the
 * listener and sets dirty bit 0x1, then asks for a rebind. executeBindings takes and clears the
 * dirty bits under the lock. It reattaches the listener whenever the listener bit or the
 * full-refresh bit 0x2 was set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;

public class ActivitySuggestionSubmitBindingImpl extends ActivitySuggestionSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value take indices 8 through 13 of the bindings
        // array. Indices 0 to 7 are the root and the seven views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.lin_suggestion_item, 10);
        sViewsWithIds.put(R.id.et_title, 11);
        sViewsWithIds.put(R.id.et_content, 12);
        sViewsWithIds.put(R.id.tv_num, 13);
    }
    /**
     * The root LinearLayout at index 0, kept here so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySuggestionSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index 0 to 13 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySuggestionSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // has no cases. Each cast must match the view type at that index in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (EditText) bindings[12]
            , (EditText) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (FlowLayout) bindings[10]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // Tags are cleared once the views are located, and setRootTag then ties the root view to
        // this binding.
        this.im1.setTag(null);
        this.im2.setTag(null);
        this.imBack.setTag(null);
        this.imDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCamera.setTag(null);
        this.tvEditOrSure.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies the current listener,
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: the single bit 0x2 is enough, because executeBindings
                // tests both bits with one mask.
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
        // Id 1 is the listener variable, the same id setListener passes to notifyPropertyChanged.
        // Any other id returns false to show the value was not taken.
        if (1 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is stored before bit 0x1 is set, so the next executeBindings reads the new
     * value. Passing null clears the click handlers on all seven views at that pass.
     */
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear happens under the lock, so a racing setListener either lands before
            // the snapshot or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;

        // For example, after only setListener the snapshot is 0x1, and 0x1 & 0x3 is 1, so all
        // seven views get the listener. A snapshot of 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all seven views, so it has to tell them apart itself, for
            // example by view id.
            this.im1.setOnClickListener(listener);
            this.im2.setOnClickListener(listener);
            this.imBack.setOnClickListener(listener);
            this.imDelete.setOnClickListener(listener);
            this.rlCamera.setOnClickListener(listener);
            this.tvEditOrSure.setOnClickListener(listener);
            this.tvSubmit.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
