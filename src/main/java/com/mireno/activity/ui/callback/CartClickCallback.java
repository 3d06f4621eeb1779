package com.mireno.activity.ui.callback;

import java.util.List;

/**
 * Cart page events: adds list-level actions such as clearing, checking and checkout to the
 * per-item callbacks.
 */
public interface CartClickCallback extends CartItemClickCallback {

    void onClearClicked(List<String> isInvalidProductList);

    void onCartChecked(String productId, List<String> skuId, boolean isChecked);

    //去结算
    void onOrderClicked(String productId, String commonId, String skuId, int buyCount);

    //选赠品的点击事件
    void onChooseGiveawayClicked(String productId, String activityId, String proPrice);


}
