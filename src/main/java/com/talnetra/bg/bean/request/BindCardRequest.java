/*
 * Carries a card-binding request made of a user id, a card type, a card number and its password,
 * each set and read through plain accessors without validation.
 */
package com.talnetra.bg.bean.request;

import java.io.Serializable;

public class BindCardRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    /**
     * CardType has no import, so Java resolves it from this same package; it is the only field
     * here that is not a String.
     */
    private CardType cardType;
    private String cardNo;
    private String cardPwd;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardPwd() {
        return cardPwd;
    }

    public void setCardPwd(String cardPwd) {
        this.cardPwd = cardPwd;
    }

}
