/*
 * Groups one store's cart items with its name, a freight type code and a total freight fee.
 * Nothing here sums the items or derives the fee.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class StoreCartItemBean {
    private List<CartItemBean> cartItems;
    private String storeName;
    private int freightType;
    /**
     * A double, so sums of fees can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     * Format the value before display.
     */
    private double totalFreightFee;

    public List<CartItemBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemBean> cartItems) {
        this.cartItems = cartItems;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getFreightType() {
        return freightType;
    }

    public void setFreightType(int freightType) {
        this.freightType = freightType;
    }

    public double getTotalFreightFee() {
        return totalFreightFee;
    }

    public void setTotalFreightFee(double totalFreightFee) {
        this.totalFreightFee = totalFreightFee;
    }
}
