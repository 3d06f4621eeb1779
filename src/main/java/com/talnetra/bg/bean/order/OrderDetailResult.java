/*
 * Gathers the parts of one order's detail into one serializable result: an OrderInfo, a list of
 * OrderGoodsInfo entries, a list of payment strings and a list of OrderShip shipments. The fields
 * are independent, and nothing here checks that the goods in the shipments match goodsInfo. Java
 * serialization of this bean succeeds only if the stored lists and their elements are
 * serializable.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private OrderInfo orderInfo;
    private List<OrderGoodsInfo> goodsInfo;
    /**
     * A list of plain strings, with no type to give them structure; it is null until set.
     */
    private List<String> payList;
    private List<OrderShip> shipInfo;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<OrderGoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<OrderGoodsInfo> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<String> getPayList() {
        return payList;
    }

    public void setPayList(List<String> payList) {
        this.payList = payList;
    }

    public List<OrderShip> getShipInfo() {
        return shipInfo;
    }

    public void setShipInfo(List<OrderShip> shipInfo) {
        this.shipInfo = shipInfo;
    }

}
