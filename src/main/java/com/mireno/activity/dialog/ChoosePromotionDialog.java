/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists the caller's
 * promotions in a RecyclerView. When the button is tapped, it reports the rule version held by the
 * adapter to a callback. The setup overrides give the base dialog its layout, size fractions (full
 * width, 60% of height), gravity and animation.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogChoosePromotionLayoutBinding;
import com.mireno.activity.ui.adapter.PromotionAdapter;
import com.mireno.activity.ui.entity.PromotionInfoBean;

import java.util.List;

public class ChoosePromotionDialog extends BaseDialog<DialogChoosePromotionLayoutBinding> implements View.OnClickListener {

    private PromotionAdapter adapter;
    private OnItemSelectedCallback callback;

    /**
     * Uses binding straight after super(context), so it depends on the base constructor having
     * prepared the bound layout before the listener and adapter are attached.
     */
    public ChoosePromotionDialog(Context context, List<PromotionInfoBean> promotionVersionList, OnItemSelectedCallback callback) {
        super(context);
        this.callback = callback;

        binding.button.setOnClickListener(this);

        adapter = new PromotionAdapter(promotionVersionList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected double setupWidthPercent() {
        return 1.0;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.6;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_choose_promotion_layout;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.base_anim;
    }

    /**
     * A null callback or adapter only skips the report; the dialog is cancelled either way.
     */
    @Override
    public void onClick(View v) {
        if (callback != null && adapter != null) {
            callback.onItemSelected(adapter.getRuleVersion());
        }
        cancel();
    }

    public interface OnItemSelectedCallback {
        void onItemSelected(int ruleVersion);
    }

}
