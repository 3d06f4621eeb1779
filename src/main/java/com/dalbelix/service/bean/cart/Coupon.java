/*
 * A coupon card. It holds its value, number, expiry text and int status, plus a checked flag that
 * this bean stores alongside them.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;

public class Coupon implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Face value as a double.
     */
    private double cardMoney;
    private String cardNo;
    /**
     * Expiry is kept as text ready to show, not parsed into a date.
     */
    private String expireTimeStr;
    private int status;
    /**
     * Starts false until setChecked is called.
     */
    private boolean checked;

    public double getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(double cardMoney) {
        this.cardMoney = cardMoney;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
