/*
 * Builds one cart card per store group and derives request payloads from the checked items across
 * all groups. A group with store info shows a selectable store title and a shipping-threshold tip.
 * A group without store info is shown as expired goods with a clear button instead. Each bind
 * fills two containers: promotion titles from the group's full-to-gift promo map, and one
 * ShoppingPromotionGoodsView per promotion item, separated by thin grey strips. Clicks on the
 * title or the clear button go to the shared CartClickCallback with every item id in the group,
 * and the adapter itself changes no check state.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ShoppingGoodsViewLayoutBinding;
import com.mireno.activity.ui.callback.CartClickCallback;
import com.mireno.activity.ui.entity.BatchAddCollectBean;
import com.mireno.activity.ui.entity.CartBean;
import com.mireno.activity.ui.entity.CartItemBean;
import com.mireno.activity.ui.entity.CartPromotionItemBean;
import com.mireno.activity.ui.entity.DeleteGoodsBean;
import com.mireno.activity.ui.entity.GoodBean;
import com.mireno.activity.ui.entity.ProductBean;
import com.mireno.activity.ui.entity.PromoBean;
import com.mireno.activity.ui.entity.StoreInfoBean;
import com.mireno.activity.view.ShoppingPromoTitleView;
import com.mireno.activity.view.ShoppingPromotionGoodsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShoppingAdapter extends BaseSingleHolderAdapter<CartBean, ShoppingAdapter.ViewHolder> {
    /**
     * Shared by every holder and by each promotion view the holders create; when it is null,
     * holder clicks do nothing.
     */
    private final CartClickCallback callback;

    public ShoppingAdapter(List<CartBean> list, CartClickCallback callback) {
        super(list);
        this.callback = callback;
    }

    /**
     * Groups checked item ids by store for a delete request. A group is skipped when its store id
     * is empty, it has no promotion items, or none of its items is checked. For example, a store
     * whose items have checkStatus 1, 0 and 2 yields one entry holding the first and third ids,
     * because any non-zero status counts as checked here.
     */
    public List<DeleteGoodsBean> getDeleteGoodsBeans() {
        List<DeleteGoodsBean> deleteGoodsBeans = new ArrayList<>();
        for (CartBean cartBean : list) {
            List<CartPromotionItemBean> cartPromotionItemBeans = cartBean.getCartPromotionItem();
            if (isEmpty(cartBean.getStoreId()) || isListEmpty(cartPromotionItemBeans)) continue;
            List<String> cartItemIds = new ArrayList<>();
            for (CartPromotionItemBean cartPromotionItemBean : cartPromotionItemBeans) {
                List<CartItemBean> cartItems = cartPromotionItemBean.getCartItems();
                if (isListEmpty(cartItems)) continue;
                for (CartItemBean cartItemBean : cartItems) {
                    int checkStatus = cartItemBean.getCheckStatus();
                    if (checkStatus != 0) {
                        cartItemIds.add(cartItemBean.getId());
                    }
                }
            }
            if (isListEmpty(cartItemIds)) continue;
            DeleteGoodsBean deleteGoodsBean = new DeleteGoodsBean();
            deleteGoodsBean.setStoreId(cartBean.getStoreId());
            deleteGoodsBean.setCartItemIdList(cartItemIds);
            deleteGoodsBeans.add(deleteGoodsBean);
        }
        return deleteGoodsBeans;
    }

    /**
     * Produces one collect entry per checked item across all stores, in list order, using the
     * store id as channel code and the goods' product system code. Items whose product or goods is
     * null are dropped without notice, and the same product checked twice yields two entries.
     */
    public List<BatchAddCollectBean> getBatchAddCollectBean() {
        List<BatchAddCollectBean> batchAddCollectBeans = new ArrayList<>();
        for (CartBean cartBean : list) {
            List<CartPromotionItemBean> cartPromotionItemBeans = cartBean.getCartPromotionItem();
            if (isEmpty(cartBean.getStoreId()) || isListEmpty(cartPromotionItemBeans)) continue;
            for (CartPromotionItemBean cartPromotionItemBean : cartPromotionItemBeans) {
                List<CartItemBean> cartItems = cartPromotionItemBean.getCartItems();
                if (isListEmpty(cartItems)) continue;
                for (CartItemBean cartItemBean : cartItems) {
                    int checkStatus = cartItemBean.getCheckStatus();
                    if (checkStatus == 0) continue;
                    ProductBean product = cartItemBean.getProduct();
                    if (product == null) continue;
                    GoodBean goods = product.getGoods();
                    if (goods == null) continue;
                    BatchAddCollectBean batchAddCollectBean = new BatchAddCollectBean();
                    batchAddCollectBean.setChannelCode(cartBean.getStoreId());
                    batchAddCollectBean.setProductSysCode(goods.getProductSysCode());
                    batchAddCollectBeans.add(batchAddCollectBean);
                }
            }
        }
        return batchAddCollectBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on getHolderBinding inflating shopping_goods_view_layout into its
        // generated binding class.
        return new ViewHolder((ShoppingGoodsViewLayoutBinding) getHolderBinding(parent, R.layout.shopping_goods_view_layout));
    }

    class ViewHolder extends BaseViewHolder<CartBean, ShoppingGoodsViewLayoutBinding>
            implements View.OnClickListener {
        /**
         * Store-level check state captured at bind time; only a status of exactly 1 counts, unlike
         * the non-zero test in the payload methods. The holder never flips it, so onCartChecked
         * receives the state from before the tap.
         */
        private boolean isChecked;
        /**
         * Store id taken from the group's store info, or null for the expired group; it is passed
         * to every goods view and to onCartChecked.
         */
        private String channelCode;

        public ViewHolder(ShoppingGoodsViewLayoutBinding binding) {
            super(binding);
            this.binding.setListener(this);
        }

        @Override
        public void setData(CartBean cartBean) {
            super.setData(cartBean);
            isChecked = cartBean.getCheckStatus() == 1;
            StoreInfoBean storeInfo = cartBean.getStoreInfoBean();
            if (storeInfo != null) {
                // Both branches set the title's enabled state, clear visibility, tip visibility
                // and title drawable, because a recycled holder may last have shown the other kind
                // of group.
                binding.title.setEnabled(true);
                binding.clear.setVisibility(View.GONE);
                channelCode = storeInfo.getStoreId();
                binding.title.setText(storeInfo.getStoreName());

                int thresholdQuantity = storeInfo.getPostDoorsill();
                // A positive post threshold is shown as a number, while zero or a negative value
                // falls back to the string "0", so the format argument is either an Integer or a
                // String.
                binding.couponTip.setText(context.getString(R.string.cart_count_tip, thresholdQuantity > 0 ? thresholdQuantity : "0"));
                binding.couponTip.setVisibility(View.VISIBLE);

                int checkRes = isChecked ? R.mipmap.select_checked : R.mipmap.select_unchecked;
                binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(checkRes, 0, 0, 0);
            } else {
                channelCode = null;
                binding.couponTip.setVisibility(View.GONE);
                // A disabled title fires no click, so the expired group cannot be toggled as a
                // whole and only the clear button acts on it.
                binding.title.setEnabled(false);
                binding.clear.setVisibility(View.VISIBLE);
                binding.title.setText(R.string.expired_goods);
                binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.select_unable, 0, 0, 0);
            }

            // Promo titles use the group's own store id, which can be set even when channelCode is
            // null.
            initPromo(cartBean.getStoreId());

            List<CartPromotionItemBean> cartPromotionItemBeans = cartBean.getCartPromotionItem();
            // Holders are reused, so without clearing first each rebind would append another set
            // of goods views.
            binding.contentLayout.removeAllViews();
            if (!isListEmpty(cartPromotionItemBeans)) {
                for (int i = 0; i < cartPromotionItemBeans.size(); i++) {
                    CartPromotionItemBean cartPromotionItemBean = cartPromotionItemBeans.get(i);
                    ShoppingPromotionGoodsView goodsView = new ShoppingPromotionGoodsView(context);
                    goodsView.setData(channelCode, cartPromotionItemBean, callback);
                    binding.contentLayout.addView(goodsView);
                    // Strips go only between promotion items: three items give item, strip, item,
                    // strip, item.
                    if (i != cartPromotionItemBeans.size() - 1) {
                        binding.contentLayout.addView(getDeliver());
                    }
                }
            }
        }

        /**
         * Rebuilds the promo row from the map on bean, adding one title view per entry in the
         * map's iteration order; a null or empty map leaves the row empty.
         */
        private void initPromo(String storeId) {
            binding.promoLayout.removeAllViews();
            Map<String, PromoBean> promoMap = bean.getFullToGiftPromoMap();
            if (MapUtils.isNotEmpty(promoMap)) {
                Set<Map.Entry<String, PromoBean>> entries = promoMap.entrySet();
                for (Map.Entry<String, PromoBean> entry : entries) {
                    ShoppingPromoTitleView promoTitleView = new ShoppingPromoTitleView(context, storeId, entry.getValue(), callback);
                    binding.promoLayout.addView(promoTitleView);
                }
            }
        }

        /**
         * Builds a full-width strip 5dp tall, with 16dp above it and 10dp on each side.
         */
        private View getDeliver() {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(5));
            params.topMargin = SizeUtils.dp2px(16);
            params.leftMargin = SizeUtils.dp2px(10);
            params.rightMargin = SizeUtils.dp2px(10);
            view.setLayoutParams(params);
            view.setBackgroundColor(ColorUtils.getColor(R.color.f5f5f5));
            return view;
        }

        /**
         * Collects every item id in the group, checked or not, so both clear and title clicks act
         * on the whole group rather than on the current selection.
         */
        private List<String> getItemIds() {
            List<String> cartItmIds = new ArrayList<>();
            List<CartPromotionItemBean> cartPromotionItemBeans = bean.getCartPromotionItem();
            if (!isListEmpty(cartPromotionItemBeans)) {
                for (CartPromotionItemBean cartPromotionItemBean : cartPromotionItemBeans) {
                    List<CartItemBean> cartItems = cartPromotionItemBean.getCartItems();
                    if (!isListEmpty(cartItems)) {
                        for (CartItemBean cartItemBean : cartItems) {
                            cartItmIds.add(cartItemBean.getId());
                        }
                    }
                }
            }
            return cartItmIds;
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                switch (view.getId()) {
                    case R.id.clear:
                        callback.onClearClicked(getItemIds());
                        break;
                    case R.id.title:
                        callback.onCartChecked(channelCode, getItemIds(), isChecked);
                        break;
                }
            }
        }
    }
}
