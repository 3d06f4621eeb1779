/*
 * Lists three gift-card kinds; getDesc maps PACKAGE to "20", COUPON to "30" and every other
 * constant, here COIN, to "coin".
 */
package com.talnetra.bg.bean.request;

/********************************************
 * 功能说明:    礼包类型
 */

public enum CardType {
    PACKAGE,//种子用卡
    COUPON,//促销卡/信用卡,
    COIN;// 财富值

    public String getDesc() {
        return this.equals(PACKAGE) ? "20" : this.equals(COUPON) ? "30": "coin";
    }

}
