/*
 * Combines giftList, a single ShoppingGiftBean, with nextGiftList, a list of further
 * ShoppingGiftBean groups. Both are plain references that stay null until set.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class ShoppingGiftListBean {
    private ShoppingGiftBean giftList;
    private List<ShoppingGiftBean> nextGiftList;

    public ShoppingGiftBean getGiftList() {
        return giftList;
    }

    public void setGiftList(ShoppingGiftBean giftList) {
        this.giftList = giftList;
    }

    public List<ShoppingGiftBean> getNextGiftList() {
        return nextGiftList;
    }

    public void setNextGiftList(List<ShoppingGiftBean> nextGiftList) {
        this.nextGiftList = nextGiftList;
    }
}
