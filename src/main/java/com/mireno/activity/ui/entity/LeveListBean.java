/*
 * Holds three strings: name, discount and pinkage. Discount is kept as text rather than a number,
 * so any arithmetic on it needs parsing by the caller.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of user/dalbelix/getLevelList (JSON keys = field names).
 */
public class LeveListBean {
    private String name;
    private String discount;
    private String pinkage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPinkage() {
        return pinkage;
    }

    public void setPinkage(String pinkage) {
        this.pinkage = pinkage;
    }
}
