/*
 * Holds one store's identity, its seller id and a set of int-valued switches and thresholds, each
 * exposed by a plain getter and setter with no checks or derived values. Every field starts at its
 * Java default until set: null for the two Strings and 0 for each int.
 */
package com.mireno.activity.ui.entity;

public class StoreInfoBean {

    private String storeId;
    private String storeName;
    private int sellerId;
    /**
     * The is-prefixed switches are ints, not booleans, so any int is accepted, and a 0 read while
     * unset cannot be told apart from a 0 that was set.
     */
    private int isCoin;
    private int isPackages;
    private int isCoupons;
    private int isIntegral;
    private int isPromotion;
    private int isPostFree;
    /**
     * A plain int threshold with no unit or range check; callers comparing an amount against it
     * must agree on the scale themselves.
     */
    private int postDoorsill;
    private int saleType;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getIsCoin() {
        return isCoin;
    }

    public void setIsCoin(int isCoin) {
        this.isCoin = isCoin;
    }

    public int getIsPackages() {
        return isPackages;
    }

    public void setIsPackages(int isPackages) {
        this.isPackages = isPackages;
    }

    public int getIsCoupons() {
        return isCoupons;
    }

    public void setIsCoupons(int isCoupons) {
        this.isCoupons = isCoupons;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(int isIntegral) {
        this.isIntegral = isIntegral;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public int getIsPostFree() {
        return isPostFree;
    }

    public void setIsPostFree(int isPostFree) {
        this.isPostFree = isPostFree;
    }

    public int getPostDoorsill() {
        return postDoorsill;
    }

    public void setPostDoorsill(int postDoorsill) {
        this.postDoorsill = postDoorsill;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }
}
