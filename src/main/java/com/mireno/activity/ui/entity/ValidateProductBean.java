/*
 * Pairs an order product info object with a user address object through plain accessors; both
 * start null, and Java serialization needs each non-null one to be serializable.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

public class ValidateProductBean implements Serializable {
    private OrderProductInfoBean productInfo;
    private AddressBean userAddressVo;

    public OrderProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(OrderProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public AddressBean getUserAddressVo() {
        return userAddressVo;
    }

    public void setUserAddressVo(AddressBean userAddressVo) {
        this.userAddressVo = userAddressVo;
    }
}
