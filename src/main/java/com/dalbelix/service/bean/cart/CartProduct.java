/*
 * A gift or redemption good offered in the cart: the Goods it concerns plus two int tags.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;

/**
 * A product offered in the cart (a gift or a redemption good).
 */
public class CartProduct implements Serializable {
    private static final long serialVersionUID = 1L;
    private Goods goods;
    /**
     * Int id held with the product, 0 until set.
     */
    private int extensionId;
    /**
     * Int type of the offered product, 0 until set. Its values are not decoded here.
     */
    private int productType;

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public int getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(int extensionId) {
        this.extensionId = extensionId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

}
