/*
 * Holds one promotion record: a trigger flag, three text fields and a list of cart items. Each
 * accessor reads or writes a single field, with no checks or conversion.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class PromoBean {
    /**
     * A primitive boolean, so it reads false until it is set and cannot record that the value was
     * absent.
     */
    private boolean trigger;
    private String promoId;
    private String promoName;
    private String promoDesc;
    private List<CartItemBean> cartItems;

    public boolean isTrigger() {
        return trigger;
    }

    public void setTrigger(boolean trigger) {
        this.trigger = trigger;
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

    public String getPromoDesc() {
        return promoDesc;
    }

    public void setPromoDesc(String promoDesc) {
        this.promoDesc = promoDesc;
    }

    /**
     * The getter and setter pass the list reference itself, without copying, so changes made
     * through any holder are seen by all of them; it is null until set.
     */
    public List<CartItemBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemBean> cartItems) {
        this.cartItems = cartItems;
    }
}
