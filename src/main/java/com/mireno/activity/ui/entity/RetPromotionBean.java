/*
 * Holds one promotion result: text, a party id, an int discount and price, and a trigger flag,
 * each stored and returned unchanged. Because discount and price are ints, these fields cannot
 * carry fractional amounts, and the flag starts false.
 */
package com.mireno.activity.ui.entity;

public class RetPromotionBean {

    private String promoText;
    private int partyId;
    private int promoDiscount;
    private int promoPrice;
    private boolean trigger;

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public int getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(int promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public int getPromoPrice() {
        return promoPrice;
    }

    public void setPromoPrice(int promoPrice) {
        this.promoPrice = promoPrice;
    }

    public boolean isTrigger() {
        return trigger;
    }

    public void setTrigger(boolean trigger) {
        this.trigger = trigger;
    }
}
