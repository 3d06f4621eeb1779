/*
 * Wraps one product system code string with a getter and setter; it is null until set.
 */
package com.mireno.activity.ui.entity;

public class IntlCodeBean {
    String productSysCode;

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }


}
