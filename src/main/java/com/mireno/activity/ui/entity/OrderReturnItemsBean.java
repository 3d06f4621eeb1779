/*
 * Carries one item line (image path, payment, names, SKU text, quantity, present flag, brand and
 * promotion) and can be passed between Android components through a Parcel. writeToParcel writes
 * the ten fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * When Android rebuilds the object from a Parcel, CREATOR calls that constructor. The no-argument
 * constructor leaves every field at its default for the setters to fill.
 */
package com.mireno.activity.ui.entity;

import android.os.Parcelable;

/**
 * Written from its callers; JSON keys = field names.
 */
public class OrderReturnItemsBean implements Parcelable {
    private String picPath;
    private double payment;
    private String businessName;
    private String title;
    private String skuPropertiesName;
    /**
     * num is a double here rather than an int count, and it travels through the Parcel as a
     * double.
     */
    private double num;
    private int isPresent;
    private String brandName;
    private String promotionType;
    private int promotionNum;

    public OrderReturnItemsBean() {
    }

    /**
     * The reads must mirror writeToParcel exactly in order and type. Swapping two reads, or adding
     * a field to only one side, shifts every later value; for example, reading num before payment
     * would put the payment amount into num.
     */
    protected OrderReturnItemsBean(android.os.Parcel in) {
        this.picPath = in.readString();
        this.payment = in.readDouble();
        this.businessName = in.readString();
        this.title = in.readString();
        this.skuPropertiesName = in.readString();
        // num is read as a double because it is written as one. Changing its type means changing
        // both this read and the matching write together.
        this.num = in.readDouble();
        this.isPresent = in.readInt();
        this.brandName = in.readString();
        this.promotionType = in.readString();
        this.promotionNum = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only case the Parcelable
        // contract flags through this value.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeString accepts null, and readString on the other side then returns null, so text
        // fields that were never set survive the round trip as null.
        dest.writeString(this.picPath);
        dest.writeDouble(this.payment);
        dest.writeString(this.businessName);
        dest.writeString(this.title);
        dest.writeString(this.skuPropertiesName);
        dest.writeDouble(this.num);
        dest.writeInt(this.isPresent);
        dest.writeString(this.brandName);
        dest.writeString(this.promotionType);
        dest.writeInt(this.promotionNum);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects from a Parcel.
     * newArray only allocates an array of the given size filled with nulls.
     */
    public static final Creator<OrderReturnItemsBean> CREATOR = new Creator<OrderReturnItemsBean>() {
        @Override
        public OrderReturnItemsBean createFromParcel(android.os.Parcel source) {
            return new OrderReturnItemsBean(source);
        }

        @Override
        public OrderReturnItemsBean[] newArray(int size) {
            return new OrderReturnItemsBean[size];
        }
    };

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkuPropertiesName() {
        return skuPropertiesName;
    }

    public void setSkuPropertiesName(String skuPropertiesName) {
        this.skuPropertiesName = skuPropertiesName;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public int getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(int isPresent) {
        this.isPresent = isPresent;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public int getPromotionNum() {
        return promotionNum;
    }

    public void setPromotionNum(int promotionNum) {
        this.promotionNum = promotionNum;
    }
}
