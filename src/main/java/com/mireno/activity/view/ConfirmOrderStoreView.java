package com.mireno.activity.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ConfirmOrderStoreViewBinding;
import com.mireno.activity.ui.entity.CartBean;
import com.mireno.activity.ui.entity.StoreCartItemBean;
import com.mireno.activity.ui.entity.StoreInfoBean;

import java.util.List;

public class ConfirmOrderStoreView extends BaseView<ConfirmOrderStoreViewBinding> {
    private boolean isTitleGone;

    /**
     * The store name is shown only when store info exists. Without it, the name and deliver views
     * are hidden and isTitleGone is set, which initShops reads, so the flag must be set before
     * initShops runs.
     */
    public ConfirmOrderStoreView(Context context, CartBean item) {
        super(context);
        StoreInfoBean storeInfoBean = item.getStoreInfoBean();
        if (storeInfoBean != null) {
            binding.name.setText(storeInfoBean.getStoreName());
        } else {
            isTitleGone = true;
            binding.name.setVisibility(View.GONE);
            binding.deliver.setVisibility(View.GONE);
        }
        initShops(item.getStoreCartItems());
    }

    /**
     * Adds one ConfirmOrderShopView for each store cart item, at full width.
     */
    private void initShops(List<StoreCartItemBean> items) {
        binding.shopLayout.removeAllViews();
        if (!isListEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                StoreCartItemBean item = items.get(i);
                ConfirmOrderShopView shopView = new ConfirmOrderShopView(getContext(), item);
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each shop gets a 20dp top gap, except the first when the title is hidden, so the
                // list starts flush. For example, three shops with no store info get 0, 20 and 20
                // dp.
                lp.topMargin = SizeUtils.dp2px((i == 0 && isTitleGone) ? 0 : 20);
                binding.shopLayout.addView(shopView, lp);
            }
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.confirm_order_store_view;
    }
}
