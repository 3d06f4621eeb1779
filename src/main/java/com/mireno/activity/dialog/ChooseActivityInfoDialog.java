/*
 * Shows a bottom sheet at 60% of the screen height and full width that lists a product's
 * promotions. The constructor filters the given promotions by type into a new list and passes it,
 * together with the coupon ids, to ActivityInfoAdapter. The confirm button only closes the dialog.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.LayoutDialogCustomActivityItemBinding;
import com.mireno.activity.ui.adapter.ActivityInfoAdapter;
import com.mireno.activity.ui.entity.ProductInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivityInfoDialog extends BaseDialog<LayoutDialogCustomActivityItemBinding> implements View.OnClickListener {

    public ChooseActivityInfoDialog(@NonNull Context context, List<ProductInfoBean.PromoListBean> mPromoList, String couponIds, boolean type) {
        super(context);
        // Filtered copy; a null input list leaves it empty, so the adapter shows nothing.
        List<ProductInfoBean.PromoListBean> list = new ArrayList<>();
        if (mPromoList != null) {
            for (ProductInfoBean.PromoListBean promoListBean : mPromoList) {
                // When type is true, keep promos whose promoType is non-empty and does not contain
                // "5"; when false, keep only those containing "5". E.g. promoType "5,2" is kept
                // only for false, "2" only for true, and "" for neither.
                if (type) {
                    if (!promoListBean.getPromoType().isEmpty() && !promoListBean.getPromoType().contains("5")) {
                        list.add(promoListBean);
                    }
                } else {
                    if (promoListBean.getPromoType().contains("5")) {
                        list.add(promoListBean);
                    }
                }
            }
        }
        binding.tvSure.setOnClickListener(this);
        ActivityInfoAdapter activityInfoAdapter = new ActivityInfoAdapter(list, couponIds);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(activityInfoAdapter);
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.base_anim;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.6;
    }

    @Override
    protected double setupWidthPercent() {
        return 1.0;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_dialog_custom_activity_item;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
