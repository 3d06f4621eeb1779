/*
 * A promotion group of the cart. It names the promotion by id, name and int type, lists the
 * CartItems under it, and carries the group's total and discounted prices.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;
import java.util.List;

public class CartPromotionItem implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null until set, so an empty group may come as null rather than an empty list.
     */
    private List<CartItem> cartItems;
    private String promoId;
    private String promoName;
    /**
     * Int code of the promotion kind, 0 until set.
     */
    private int promoType;
    /**
     * Total discount of the group, held as a double as given. Nothing here recomputes it from
     * cartItems.
     */
    private double totalDiscountPrice;
    /**
     * Group total, also a stored double that is not derived from the items.
     */
    private double totalPrice;

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItem> cartItems) {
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

    public int getPromoType() {
        return promoType;
    }

    public void setPromoType(int promoType) {
        this.promoType = promoType;
    }

    public double getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(double totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
