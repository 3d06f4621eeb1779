/*
 * Builds the binding for the fragment_back_door layout. The constructor fills a 10-slot array from
 * the view tree, passes nine views to FragmentBackDoorBinding in its parameter order, keeps the
 * root ConstraintLayout privately, and schedules a first rebind. The click listener is the single
 * bindable value: setListener records it with flag 0x1, and executeBindings attaches it to
 * exchange, restart and setting. This class does not touch the six CopyContentView fields, which
 * are found by id.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentBackDoorBindingImpl extends FragmentBackDoorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 hold views found by id. Slots 0 to 3 hold the tagged root, setting, restart
        // and exchange.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.debug, 4);
        sViewsWithIds.put(R.id.flavor, 5);
        sViewsWithIds.put(R.id.buildTime, 6);
        sViewsWithIds.put(R.id.appToken, 7);
        sViewsWithIds.put(R.id.versionCode, 8);
        sViewsWithIds.put(R.id.push, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBackDoorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots = 4 tagged views + 6 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBackDoorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. For example, appToken comes first
        // from slot 7 and exchange comes fourth from slot 3. A view of another type in any slot
        // fails its cast.
        super(bindingComponent, root, 0
            , (com.mireno.activity.view.CopyContentView) bindings[7]
            , (com.mireno.activity.view.CopyContentView) bindings[6]
            , (com.mireno.activity.view.CopyContentView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.mireno.activity.view.CopyContentView) bindings[5]
            , (com.mireno.activity.view.CopyContentView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.mireno.activity.view.CopyContentView) bindings[8]
            );
        // Once mapping is done, the binding tags on the three buttons and the root are cleared.
        this.exchange.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.restart.setTag(null);
        this.setting.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind, so the buttons get the current listener on the first
        // pass, even if it is null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Ids other than 1 are not handled and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Uses the same lock as executeBindings, which reads and resets the flags together.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags together with the read keeps a later setListener's flag for the
            // next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0x3 catches both the setListener bit 0x1 and the full-rebind bit 0x2. For example, 0x2 &
        // 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            this.exchange.setOnClickListener(listener);
            this.restart.setOnClickListener(listener);
            this.setting.setOnClickListener(listener);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
