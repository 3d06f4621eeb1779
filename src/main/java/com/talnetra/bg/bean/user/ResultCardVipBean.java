/*
 * Holds a brand id and a card number as two Strings with plain accessors; no check links the card
 * number to the brand.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class ResultCardVipBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String brandId;
    private String cardNo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

}
