/*
 * Models one order line item that can be filled from JSON by field name and also handed between
 * Android components as a Parcelable or through Java serialization. The Parcel constructor and
 * writeToParcel move the same 27 fields in the same order, with the nested presentTorder list
 * carried by PresentBean's own CREATOR and writeToParcel. CREATOR is what Parcel calls to rebuild
 * an instance, so a new field must be added to both the constructor and writeToParcel at the same
 * position. PresentBean follows the same pattern for its six fields.
 */
package com.mireno.activity.ui.entity;

import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply payload of order/refundTorder, order/v2/presentTorder (JSON keys = field names).
 */
public class OrderInfoItemsBean implements Parcelable, Serializable {
    /**
     * Every field is an int, a String or one ArrayList, which keeps each value parcelable through
     * readInt or readString and serializable by default Java serialization.
     */
    private int num;
    private String payment;
    private String channelCode;
    private String barcodeSysCode;
    private String brandCode;
    private String brandName;
    /**
     * Tid also appears on OrderInfoDetailResult as a separate field, and nothing here ties the two
     * values together.
     */
    private String oid;
    private String tid;
    private String picPath;
    private String productName;
    private String skuPropertiesName;
    private String productSysCode;
    private String promotionType;
    private String title;
    private String refundStatus;
    /**
     * isPresent, isReview and isRefund are int flags rather than booleans, so they go through
     * readInt and writeInt and accept any code the reply holds. This class does not interpret
     * them.
     */
    private int isPresent;
    private int promotionNum;
    /**
     * Typed as ArrayList, which is what Parcel.createTypedArrayList returns in the constructor and
     * is also a Serializable list type. Each element is a PresentBean parceled by its own
     * writeToParcel.
     */
    private ArrayList<OrderInfoItemsBean.PresentBean> presentTorder;
    private int isReview;
    /**
     * Price, like payment, is a string, so callers parse it before arithmetic. For example,
     * "19.90" times a num of 2 gives 39.8.
     */
    private String price;
    private String itemId;
    private String shopId;
    private int isRefund;
    private String mainSkuId;
    private String promotionId;
    private String skuId;
    private String created;

    public OrderInfoItemsBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reading them in any other order shifts every later value into the wrong field.
     */
    protected OrderInfoItemsBean(android.os.Parcel in) {
        this.num = in.readInt();
        this.payment = in.readString();
        this.channelCode = in.readString();
        this.barcodeSysCode = in.readString();
        this.brandCode = in.readString();
        this.brandName = in.readString();
        this.oid = in.readString();
        this.tid = in.readString();
        this.picPath = in.readString();
        this.productName = in.readString();
        this.skuPropertiesName = in.readString();
        this.productSysCode = in.readString();
        this.promotionType = in.readString();
        this.title = in.readString();
        this.refundStatus = in.readString();
        this.isPresent = in.readInt();
        this.promotionNum = in.readInt();
        // Uses PresentBean.CREATOR to rebuild each element. It must sit between promotionNum and
        // isReview to line up with the writeTypedList call in writeToParcel.
        this.presentTorder = in.createTypedArrayList(OrderInfoItemsBean.PresentBean.CREATOR);
        this.isReview = in.readInt();
        this.price = in.readString();
        this.itemId = in.readString();
        this.shopId = in.readString();
        this.isRefund = in.readInt();
        this.mainSkuId = in.readString();
        this.promotionId = in.readString();
        this.skuId = in.readString();
        this.created = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor. Only descriptor-carrying contents need
     * the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field unconditionally, whatever flags holds: ints with writeInt and strings
     * with writeString, which also accepts null.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeString(this.payment);
        dest.writeString(this.channelCode);
        dest.writeString(this.barcodeSysCode);
        dest.writeString(this.brandCode);
        dest.writeString(this.brandName);
        dest.writeString(this.oid);
        dest.writeString(this.tid);
        dest.writeString(this.picPath);
        dest.writeString(this.productName);
        dest.writeString(this.skuPropertiesName);
        dest.writeString(this.productSysCode);
        dest.writeString(this.promotionType);
        dest.writeString(this.title);
        dest.writeString(this.refundStatus);
        dest.writeInt(this.isPresent);
        dest.writeInt(this.promotionNum);
        // Writes the list size followed by each PresentBean's own fields, which
        // createTypedArrayList in the constructor reads back at the same position. A null list is
        // written as -1 and read back as null.
        dest.writeTypedList(this.presentTorder);
        dest.writeInt(this.isReview);
        dest.writeString(this.price);
        dest.writeString(this.itemId);
        dest.writeString(this.shopId);
        dest.writeInt(this.isRefund);
        dest.writeString(this.mainSkuId);
        dest.writeString(this.promotionId);
        dest.writeString(this.skuId);
        dest.writeString(this.created);
    }

    /**
     * Parcel and Intent extras find this field by its name, CREATOR, to rebuild instances, so it
     * must stay public static final under that name.
     */
    public static final Creator<OrderInfoItemsBean> CREATOR = new Creator<OrderInfoItemsBean>() {
        @Override
        public OrderInfoItemsBean createFromParcel(android.os.Parcel source) {
            return new OrderInfoItemsBean(source);
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator expects. The
        // caller fills in the elements.
        @Override
        public OrderInfoItemsBean[] newArray(int size) {
            return new OrderInfoItemsBean[size];
        }
    };

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getBarcodeSysCode() {
        return barcodeSysCode;
    }

    public void setBarcodeSysCode(String barcodeSysCode) {
        this.barcodeSysCode = barcodeSysCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSkuPropertiesName() {
        return skuPropertiesName;
    }

    public void setSkuPropertiesName(String skuPropertiesName) {
        this.skuPropertiesName = skuPropertiesName;
    }

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(int isPresent) {
        this.isPresent = isPresent;
    }

    public int getPromotionNum() {
        return promotionNum;
    }

    public void setPromotionNum(int promotionNum) {
        this.promotionNum = promotionNum;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this item.
     */
    public ArrayList<OrderInfoItemsBean.PresentBean> getPresentTorder() {
        return presentTorder;
    }

    public void setPresentTorder(ArrayList<OrderInfoItemsBean.PresentBean> presentTorder) {
        this.presentTorder = presentTorder;
    }

    public int getIsReview() {
        return isReview;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public String getMainSkuId() {
        return mainSkuId;
    }

    public void setMainSkuId(String mainSkuId) {
        this.mainSkuId = mainSkuId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * An entry of presentTorder, parceled and serialized the same way as the outer class. Its six
     * fields reuse names from the outer class (brandCode, title, num, picPath, payment,
     * skuPropertiesName), so the same JSON keys fill both.
     */
    public static class PresentBean implements Parcelable, Serializable {
        private String brandCode;
        private String title;
        private int num;
        private String picPath;
        private String payment;
        private String skuPropertiesName;

        public PresentBean() {
        }

        /**
         * Reads brandCode, title, num, picPath, payment and skuPropertiesName in the same order
         * writeToParcel writes them. Swapping any two of them here would misalign every later
         * read.
         */
        protected PresentBean(android.os.Parcel in) {
            this.brandCode = in.readString();
            this.title = in.readString();
            this.num = in.readInt();
            this.picPath = in.readString();
            this.payment = in.readString();
            this.skuPropertiesName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(this.brandCode);
            dest.writeString(this.title);
            dest.writeInt(this.num);
            dest.writeString(this.picPath);
            dest.writeString(this.payment);
            dest.writeString(this.skuPropertiesName);
        }

        /**
         * Referenced by the outer constructor's createTypedArrayList call, so renaming or removing
         * it breaks parceling of the outer class as well.
         */
        public static final Creator<PresentBean> CREATOR = new Creator<PresentBean>() {
            @Override
            public PresentBean createFromParcel(android.os.Parcel source) {
                return new PresentBean(source);
            }

            // Same contract as the outer newArray: it returns a null-filled array of the given
            // size.
            @Override
            public PresentBean[] newArray(int size) {
                return new PresentBean[size];
            }
        };

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * This num belongs to the entry itself and is separate from the outer item's num.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getSkuPropertiesName() {
            return skuPropertiesName;
        }

        public void setSkuPropertiesName(String skuPropertiesName) {
            this.skuPropertiesName = skuPropertiesName;
        }
    }
}
