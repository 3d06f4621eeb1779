/*
 * Extends the single-row cart events with whole-cart actions: clearing items, checking a channel's
 * items, going to checkout, and choosing a giveaway.
 */
package com.mireno.activity.ui.callback;

import java.util.List;

public interface CartClickCallback extends CartItemClickCallback {

    void onClearClicked(List<String> cartItemIds);

    void onCartChecked(String channelCode, List<String> cartItemIds, boolean isChecked);

    //去结算
    void onOrderClicked(String channelCode, String promoId, String cartItemIds, int ruleVersion);

    //选赠品的点击事件
    void onChooseGiveawayClicked(String channelCode, String cartItemId, String promoId);


}
