/*
 * Shows one promotion group: an optional header labelled by promotion type, then one
 * ShoppingGoodsItemView per cart item that has product data. setData fills the header and rebuilds
 * the item list, and also collects the ids of the items shown. A tap on this view sends the
 * promotion id, those ids and the rule version to onOrderClicked.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ShoppingPromotionGoodsLayoutBinding;
import com.mireno.activity.ui.callback.CartClickCallback;
import com.mireno.activity.ui.callback.CartItemClickCallback;
import com.mireno.activity.ui.entity.CartItemBean;
import com.mireno.activity.ui.entity.CartPromotionItemBean;
import com.mireno.activity.ui.entity.GoodBean;
import com.mireno.activity.ui.entity.ProductBean;

import java.util.List;

/**
 * @function 购物车-可使用优惠的商品
 */
public class ShoppingPromotionGoodsView extends BaseView<ShoppingPromotionGoodsLayoutBinding> implements View.OnClickListener {

    private String promoId;
    private CartClickCallback callback;
    private int ruleVersion;
    /**
     * Ids of the item rows actually added, each followed by a comma, for example "11,12,".
     */
    private StringBuilder cartItemIds;
    private String channelCode;

    public ShoppingPromotionGoodsView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
    }

    public void setData(String channelCode, CartPromotionItemBean promotionItem, CartClickCallback callback) {
        this.callback = callback;
        this.promoId = promotionItem.getPromoId();
        this.channelCode = channelCode;
        String promoName = promotionItem.getPromoName();
        ruleVersion = promotionItem.getRuleVersion();
        // An empty name hides the header; so does any promotion type other than 2, 6 or 8.
        if (isEmpty(promoName)) {
            binding.group.setVisibility(View.GONE);
        } else {
            binding.group.setVisibility(View.VISIBLE);
            binding.promoContent.setText(promoName);

            switch (promotionItem.getPromoType()) {
                case 2://满减
                    binding.promoTitle.setText(R.string.full_reduction);
                    binding.promoTitle.setBackgroundResource(R.drawable.shopping_full_reduction_shape);
                    break;
                case 6://多买多优惠
                    binding.promoTitle.setText(R.string.buy_more_discount);
                    binding.promoTitle.setBackgroundResource(R.drawable.shopping_buy_more_discount_shape);
                    break;
                case 8://满赠
                    binding.promoTitle.setText(R.string.full_free);
                    binding.promoTitle.setBackgroundResource(R.drawable.shopping_full_free_shape);
                    break;
                default:
                    binding.group.setVisibility(View.GONE);
                    break;
            }
        }

        // Passing the CartClickCallback where a CartItemClickCallback is expected means the first
        // type is a subtype of the second, so the same callback serves both the group and its item
        // rows.
        initGoods(channelCode, promotionItem.getCartItems(), callback);

    }

    private void initGoods(String channelCode, List<CartItemBean> cartItems, CartItemClickCallback callback) {
        // Rows and ids are rebuilt from scratch, so calling setData again replaces the old content
        // instead of adding to it.
        binding.goodsLayout.removeAllViews();
        cartItemIds = new StringBuilder();
        for (CartItemBean item : cartItems) {
            boolean checked = item.getCheckStatus() == 1;
            ProductBean product = item.getProduct();
            // Items without a product or goods are skipped completely: no row is added and their
            // id is left out of cartItemIds.
            if (product != null) {
                GoodBean goodBean = product.getGoods();
                if (goodBean != null) {
                    ShoppingGoodsItemView view = new ShoppingGoodsItemView(getContext());
                    // An item's invalid-goods store id, when present, replaces the group's channel
                    // code for that row.
                    view.setChannelCode(isEmpty(item.getInvalidGoodsStoreId()) ? channelCode : item.getInvalidGoodsStoreId());
                    // Coupons are set before setData, because setData reads them to choose the
                    // coupon row text.
                    view.setCouponBeans(product.getCardCoupon());
                    view.setData(item.getIsFree(),item.getFreeNum(),item.getErrorCode(), item.getInventory(), checked, item.getId(), goodBean, item.getPromotionInfos());
                    cartItemIds.append(item.getId()).append(",");
                    view.setOnItemClickListener(callback);
                    binding.goodsLayout.addView(view);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // cartItemIds is only created by initGoods, so setData must run before this view can
            // be tapped.
            callback.onOrderClicked(channelCode, promoId,cartItemIds.toString(), ruleVersion);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.shopping_promotion_goods_layout;
    }


}
