/*
 * Serializable pairing of a ProductColor with a ProductSize and the stock count that goes with the
 * pair.
 */
package com.mireno.bean;

import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.dalbelix.service.bean.goods.detail.ProductSize;
import java.io.Serializable;

public class SelectColorAndSize implements Serializable {
    private static final long serialVersionUID = 1L;
    private ProductColor productColor;
    private ProductSize productSize;
    /**
     * Plain int, 0 until set; nothing here ties it to the colour and size objects.
     */
    private int stock;

    public ProductColor getProductColor() {
        return productColor;
    }

    public void setProductColor(ProductColor productColor) {
        this.productColor = productColor;
    }

    public ProductSize getProductSize() {
        return productSize;
    }

    public void setProductSize(ProductSize productSize) {
        this.productSize = productSize;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

}
