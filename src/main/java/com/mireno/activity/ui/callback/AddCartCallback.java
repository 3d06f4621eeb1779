package com.mireno.activity.ui.callback;

/**
 * 加入购物车
 */
public interface AddCartCallback {

    /**
     * Receives the goods id and the sku id of the item added to the cart.
     */
    void onAddedCart(String goodsId, String skuId);

}
