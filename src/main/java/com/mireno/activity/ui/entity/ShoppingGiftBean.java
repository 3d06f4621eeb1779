/*
 * Holds one gift group: an int giftType, a message string and a list of GiftBean entries, each
 * stored and returned as given. The list comes back by reference, so edits made through the getter
 * change this object's list.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class ShoppingGiftBean {
    private int giftType;
    private String nextGiftMsg; //赠品信息
    private List<GiftBean> giftList;

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getNextGiftMsg() {
        return nextGiftMsg;
    }

    public void setNextGiftMsg(String nextGiftMsg) {
        this.nextGiftMsg = nextGiftMsg;
    }

    public List<GiftBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftBean> giftList) {
        this.giftList = giftList;
    }
}
