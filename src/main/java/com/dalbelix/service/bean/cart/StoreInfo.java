/*
 * A store's id and name as strings, both null until set.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;

public class StoreInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String storeId;
    private String storeName;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
