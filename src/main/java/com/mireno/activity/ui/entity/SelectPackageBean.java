/*
 * Pairs a check status int with a cart item id string. Because only the two-argument constructor
 * is declared, every instance must be built with both values.
 */
package com.mireno.activity.ui.entity;

public class SelectPackageBean {
    private int checkStatus;//选中状态
    private String cartItemId;//cart_item_id

    public SelectPackageBean(int checkStatus, String cartItemId) {
        this.checkStatus = checkStatus;
        this.cartItemId = cartItemId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }
}
