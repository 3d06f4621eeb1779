/*
 * Shows a bottom dialog, titled by the free_promotion string and 60% high, that lists shopping
 * gifts through ChooseGiftAdapter. The confirm button passes the adapter's chosen goods SN to the
 * callback and closes the dialog. The adapter can also report an order click, which is forwarded
 * to the callback and closes the dialog.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseBottomDialog;
import com.mireno.activity.databinding.DialogBaseRecycleLayoutBinding;
import com.mireno.activity.ui.adapter.ChooseGiftAdapter;
import com.mireno.activity.ui.entity.ShoppingGiftBean;

import java.util.List;

public class ChooseGiftDialog extends BaseBottomDialog<DialogBaseRecycleLayoutBinding> implements ChooseGiftAdapter.ChooseGiftAdapterCallback {

    private ChooseGiftCallback callback;
    private ChooseGiftAdapter adapter;

    public ChooseGiftDialog(@NonNull Context context, List<ShoppingGiftBean> list, ChooseGiftCallback callback) {
        super(context);
        this.callback = callback;
        adapter = new ChooseGiftAdapter(list, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int setupTitle() {
        return R.string.free_promotion;
    }

    @CallSuper
    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration());
    }

    @Override
    public void onClick(View v) {
        // The base dialog's click handling runs first; this dialog then cancels only for the
        // button, and only when a callback is set.
        super.onClick(v);
        if (v.getId() == R.id.button) {
            if (callback != null && adapter != null) {
                callback.onGiftChosen(adapter.getGoods());
                cancel();
            }
        }
    }

    /**
     * Triggered by the adapter; cancels even when no callback is set.
     */
    @Override
    public void onOrderClicked() {
        if (callback != null) {
            callback.onOrderClicked();
        }
        cancel();
    }

    @Override
    protected double setupHeightPercent() {
        return 0.6;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_base_recycle_layout;
    }

    protected static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every item after the first gets 12dp above it, so the items are spaced apart with no
            // gap above the first one.
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.top = SizeUtils.dp2px(12);
            }
        }
    }

    /**
     * onGiftChosen receives the adapter's goods SN when the user confirms; onOrderClicked is
     * forwarded from the adapter's order action.
     */
    public interface ChooseGiftCallback {

        void onGiftChosen(String goodsSn);

        void onOrderClicked();
    }
}
