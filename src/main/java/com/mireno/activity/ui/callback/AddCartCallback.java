package com.mireno.activity.ui.callback;

/**
 * 加入购物车
 */
public interface AddCartCallback {

    /**
     * Receives the store id and the product code of the item added to the cart.
     */
    void onAddedCart(String storeId, String productCode);

}
