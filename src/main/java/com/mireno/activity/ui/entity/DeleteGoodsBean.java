/*
 * Names a store and the list of cart item ids under it. The list is kept by reference, and neither
 * field is checked for null or empty.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class DeleteGoodsBean {
    private String storeId;
    private List<String> cartItemIdList;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<String> getCartItemIdList() {
        return cartItemIdList;
    }

    public void setCartItemIdList(List<String> cartItemIdList) {
        this.cartItemIdList = cartItemIdList;
    }
}
