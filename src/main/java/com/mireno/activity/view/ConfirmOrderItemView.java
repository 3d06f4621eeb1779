/*
 * Renders one goods row on the order-confirmation screen from a GoodBean. All binding happens once
 * in the constructor: a tag, a rounded image, the text fields, optional status and deliver
 * markers, and a nested stack of gift rows. Only productSysCode is kept afterwards, so a click can
 * open GoodsDetailsActivity for that product.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ShoppingOrderItemLayoutBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.GoodBean;
import com.mireno.activity.ui.entity.ShoppingGoodGiftBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ConfirmOrderItemView extends BaseView<ShoppingOrderItemLayoutBinding> implements View.OnClickListener {

    /**
     * Kept from the item so that onClick needs no reference to the bean itself.
     */
    private final String productSysCode;

    public ConfirmOrderItemView(Context context, GoodBean item, boolean deliver) {
        super(context);
        binding.setListener(this);
        productSysCode = item.getProductSysCode();
        // The prize check comes before the free check, so a prize item never shows the free tag
        // even when getIsFree() is 1. A non-empty new-user code swaps in the new-user prize text
        // over the plain prize text.
        if (item.isPrize()) {
            binding.tag.setVisibility(View.VISIBLE);
            binding.tag.setText(R.string.text_prize);
            if (!StringUtils.isEmpty(item.getNewUserCode()))
                binding.tag.setText(R.string.text_prizes_newuser);
            binding.tag.setBackgroundResource(R.drawable.shopping_prize_shape);
        } else if (item.getIsFree() == 1) {
            binding.tag.setVisibility(View.VISIBLE);
            // The free tag includes the count from getFreeNum(), which ConfirmOrderShopView copies
            // onto the bean from the cart item.
            binding.tag.setText(String.format("免x%d", item.getFreeNum()));
            binding.tag.setBackgroundResource(R.drawable.shopping_full_free_goods_shape);
        } else {
            binding.tag.setVisibility(View.GONE);
        }

        GlideUtil.loadImage(binding.image, item.getImageUrl(),
                GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));


        binding.title.setText(String.format("%s | %s", item.getBrandName(), item.getGoodsName()));
        binding.content.setText(String.format("%s：%s", item.getSaleAttr1Value(), item.getSaleAttr2Value()));
        binding.price.setText(String.format("¥%s", NumberUtil.formatMoney(item.getPrice())));
        binding.count.setText(String.format("X%d", item.getGoodsNum()));
        // Freight type 3 is the value that ConfirmOrderShopView.initFreight pairs with the
        // products_not_delivered text.
        binding.status.setVisibility(item.getFreightType() == 3 ? View.VISIBLE : View.GONE);
        // The caller decides this per row; for example, the shop view passes false only for the
        // last row of a fully shown list.
        binding.deliver.setVisibility(deliver ? View.VISIBLE : View.GONE);
        initGifts(item.getMainGiftGoods());
    }

    private void initGifts(List<ShoppingGoodGiftBean> items) {
        if (isListEmpty(items)) {
            binding.giftLayout.setVisibility(View.GONE);
        } else {
            // Clears old gift rows before adding new ones, so the layout never holds duplicates.
            binding.giftLayout.removeAllViews();
            binding.giftLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                ShoppingGoodGiftBean item = items.get(i);
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every gift row except the last gets a 6dp gap below it. With three gifts the
                // margins are 6dp, 6dp and 0.
                lp.bottomMargin = i == items.size() - 1 ? 0 : SizeUtils.dp2px(6);
                binding.giftLayout.addView(new ConfirmOrderGoodGiftView(getContext(), item), lp);
            }
        }
    }


    @Override
    protected int setupLayoutId() {
        return R.layout.shopping_order_item_layout;
    }

    @Override
    public void onClick(View view) {
        // The click does nothing when the product code is empty, so no details screen opens for a
        // product it cannot identify.
        if (!isEmpty(productSysCode)) {
            Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
            intent.putExtra("productSysCode", productSysCode);
            ActivityUtils.startActivity(intent);
        }
    }
}
