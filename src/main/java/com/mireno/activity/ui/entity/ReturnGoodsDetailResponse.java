/*
 * Bundles the parts of a return-goods detail reply: the main ReturnGoodsDetailBean, a list of
 * ExchangeGoodsReturnShip entries and a ReturnInfoBean. The accessors store and return references
 * as given, so any part may be null until set.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class ReturnGoodsDetailResponse {
    private ReturnGoodsDetailBean info;
    private List<ExchangeGoodsReturnShip> shipList;
    private ReturnInfoBean returnInfo;

    public ReturnGoodsDetailBean getInfo() {
        return info;
    }

    public void setInfo(ReturnGoodsDetailBean info) {
        this.info = info;
    }

    public List<ExchangeGoodsReturnShip> getShipList() {
        return shipList;
    }

    public void setShipList(List<ExchangeGoodsReturnShip> shipList) {
        this.shipList = shipList;
    }

    public ReturnInfoBean getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfoBean returnInfo) {
        this.returnInfo = returnInfo;
    }
}
