/*
 * Bottom-sheet style dialog that wraps a subclass layout in a shared frame holding a title, a
 * close button and an optional hint. It reuses BaseDialog's setup but overrides getView to nest
 * the content. The window spans the full width and 80% of the screen height and is anchored at the
 * bottom. SpaceItemDecoration gives list items fixed spacing inside such sheets.
 */
package com.mireno.activity.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.databinding.DialogBaseBottomBinding;

public abstract class BaseBottomDialog<B extends ViewDataBinding> extends BaseDialog<B> implements View.OnClickListener {

    /**
     * Assigned in getView, which runs inside the BaseDialog constructor. It has no initializer for
     * that reason: an initializer would run after the super constructor and wipe the binding.
     */
    private DialogBaseBottomBinding bottomBinding;

    public BaseBottomDialog(@NonNull Context context) {
        super(context);
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected View getView() {
        // The frame is inflated first so the subclass layout can attach straight into its
        // contentLayout. binding then refers to the inner layout, and the frame root becomes the
        // dialog content.
        bottomBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_base_bottom, null, false);
        if (setupLayoutId() != 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), setupLayoutId(), bottomBinding.contentLayout, true);
        }
        return bottomBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        bottomBinding.setListener(this);
        // setupTitle is called during the superclass constructor, so its implementation must not
        // read fields of the subclass.
        bottomBinding.title.setText(setupTitle());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            cancel();
        }
    }

    @Override
    protected double setupWidthPercent() {
        return 1;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.8;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    protected abstract int setupTitle();

    /**
     * Makes the hint row visible as well as setting its text.
     */
    protected void setHint(String hint) {
        bottomBinding.hint.setText(hint);
        bottomBinding.hint.setVisibility(View.VISIBLE);
    }

    protected void setHint(int resId) {
        setHint(StringUtils.getString(resId));
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Each item gets 16dp above it and 8dp on each side, with no bottom offset.
         */
        @Override
        public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
            outRect.top = SizeUtils.dp2px(16);
            outRect.left = outRect.right = SizeUtils.dp2px(8);
        }
    }
}
