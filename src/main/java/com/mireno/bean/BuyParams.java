/*
 * Serializable holder of the parameters of a purchase: buyer, store, product type, extension id,
 * quantity and the goods lines as AddCartParams, so the whole set can travel in an Intent or
 * Bundle as one object.
 */
package com.mireno.bean;

import com.dalbelix.service.bean.goods.detail.AddCartParams;
import java.io.Serializable;
import java.util.List;

public class BuyParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String storeId;
    private String productType;
    private String extensionId;
    /**
     * Quantity kept as a String, not a number; null until set.
     */
    private String count;
    /**
     * The goods lines; null until setGoods, and the list passed in is kept as is, not copied.
     */
    private List<AddCartParams> goods;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<AddCartParams> getGoods() {
        return goods;
    }

    public void setGoods(List<AddCartParams> goods) {
        this.goods = goods;
    }

}
