/*
 * Shows one gift line of an order confirmation: the quantity and the gift name wrapped in a
 * localized template.
 */
package com.mireno.activity.view;

import android.content.Context;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewConfirmOrderGoodGiftLayoutBinding;
import com.mireno.activity.ui.entity.ShoppingGoodGiftBean;

public class ConfirmOrderGoodGiftView extends BaseView<ViewConfirmOrderGoodGiftLayoutBinding> {

    public ConfirmOrderGoodGiftView(Context context, ShoppingGoodGiftBean bean) {
        super(context);
        // Prefixes the quantity with X, so a goods number of 2 shows as X2.
        binding.count.setText(String.format("X%d", bean.getGoodsNum()));
        binding.name.setText(context.getString(R.string.good_gifts, bean.getGoodsName()));
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_confirm_order_good_gift_layout;
    }

}
