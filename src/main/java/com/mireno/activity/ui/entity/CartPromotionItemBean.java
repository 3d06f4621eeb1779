/*
 * Groups cart items under one promotion: a list of CartItemBean entries together with the
 * promotion's id, name, rule version and type. The list is kept by reference and no field is
 * checked.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class CartPromotionItemBean {
    private List<CartItemBean> cartItems;
    private String promoId;
    private String promoName;
    /**
     * ruleVersion and promoType are plain ints that read 0 until set; no value is interpreted or
     * limited here.
     */
    private int ruleVersion;
    private int promoType;

    public List<CartItemBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemBean> cartItems) {
        this.cartItems = cartItems;
    }

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public int getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(int ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    public int getPromoType() {
        return promoType;
    }

    public void setPromoType(int promoType) {
        this.promoType = promoType;
    }
}
