/*
 * Renders one product-with-gift row from a ShoppingGoodGiftBean, filling the image, name, two sale
 * attributes and quantity once at construction. A tap opens the goods detail screen. Only the
 * product code is kept from the bean, so the view holds no reference to the bean afterwards.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewGoodGiftLayoutBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.ShoppingGoodGiftBean;
import com.mireno.activity.util.GlideUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodGiftView extends BaseView<ViewGoodGiftLayoutBinding> implements View.OnClickListener {

    private final String productSysCode;

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
    }

    public GoodGiftView(Context context, boolean show, ShoppingGoodGiftBean bean) {
        super(context);
        this.productSysCode=bean.getProductSysCode();
        // The show flag only toggles the gifts section; the rest of the row is filled either way.
        binding.gifts.setVisibility(show ? VISIBLE : GONE);
        GlideUtil.loadImage(binding.image, bean.getImageUrl(), GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
        binding.title.setText(bean.getGoodsName());
        binding.content.setText(String.format("%s：%s", bean.getSaleAttr1Value(), bean.getSaleAttr2Value()));
        // A quantity of 2 shows as "X2".
        binding.count.setText(String.format("X%d", bean.getGoodsNum()));

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The detail screen receives the product code in the extras under the "productSysCode"
        // key.
        bundle.putString("productSysCode", productSysCode);
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_good_gift_layout;
    }
}
