/*
 * Holds an orderSn and an orderFrom string as one serializable result; both start as null, and
 * each setter stores what it is given, null included.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;

public class InsertOrderResultData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderSn;
    private String orderFrom;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

}
