/*
 * Holds the goods details shown on a comment page for one item: names, codes, prices, points,
 * counts and flags, plus three lists of title/value pairs held in nested classes. Every field is a
 * boxed type or a reference, so each is null until set. The outer class and its pair classes
 * implement Serializable, so the object and its lists can be serialized when the list
 * implementations allow it. toString builds a one-line summary of part of the fields.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 对于评论 页面 商品的 相关信息 映射
 */
public class CommentGoodsInfo implements Serializable {
    /**
     * Kept fixed so that adding fields does not change the stream identifier; changing the number
     * makes data serialized under the old value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 3269505938166523734L;
    /**
     * 取消数量
     */
    private Integer cancelNumber;
    /**
     * 优惠
     */
    private Float discount;
    /**
     * 延伸码
     */
    private String extensionCode;
    /**
     * 颜色名
     */
    private String goodsColorName;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品编号
     */
    private String goodsNumber;
    /**
     * 商品价格
     */
    private Float goodsPrice;
    /**
     * 码数
     */
    private String goodsSizeName;
    /**
     * 商品编码
     */
    private String goodsSn;
    /**
     * 存在库存标识
     */
    private String hasStock;
    /**
     * 图片链接
     */
    private String imgUrl;
    /**
     * 是否礼物
     */
    private Integer isGift;
    /**
     * 用于是否为实体卡和虚拟卡
     */
    private String isReal;
    /**
     * 制作代码
     */
    private String madeCode;
    /**
     * Height pairs; like the shoe and weight lists, each element is a plain title/value pair with
     * no further structure.
     */
    private List<HeightObj> heightList;
    /**
     * A flag stored as a string next to madeCode; nothing here checks or parses it.
     */
    private String madeFlag;
    /**
     * 市场价格
     */
    private Float marketPrice;
    /**
     * 订单号
     */
    private String orderSn;
    /**
     * 消费积分
     */
    private Float payPoints;
    /**
     * 等级积分
     */
    private Float rankPoints;
    /**
     * 实际花费金额
     */
    private Float realPayFee;
    /**
     * 退货状态
     */
    private Integer returnGoodsStatus;
    /**
     * 发货数量
     */
    private Integer sendNumber;
    /**
     * 结算价格
     */
    private Integer settlementPrice;
    /**
     * 鞋码信息集合
     */
    private List<ShoseObj> shoesList;
    /**
     * SKU编码
     */
    private String skuSn;
    /**
     * 库存
     */
    private Integer store;
    /**
     * 活动类型
     */
    private Integer activityType;
    /**
     * 客户代码
     */
    private String customCode;
    /**
     * 交易价格
     */
    private Float transactionPrice;
    /**
     * 商品类型
     */
    private Integer transformType;
    /**
     * Weight pairs, null until set.
     */
    private List<WeightObj> weightList;


    /**
     * Activity type, custom code and transform type are plain stored values with no defaults or
     * checks.
     */
    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    /**
     * Prices, discount and points are Float, so assigning a getter's result to a float variable
     * throws NullPointerException when the value was never set. Float also rounds decimal amounts:
     * 19.99f is held as about 19.98999977.
     */
    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    /**
     * Counts are Integer and may be null, so they must be checked before arithmetic such as
     * sendNumber minus cancelNumber.
     */
    public Integer getCancelNumber() {
        return cancelNumber;
    }

    public void setCancelNumber(Integer cancelNumber) {
        this.cancelNumber = cancelNumber;
    }

    public String getExtensionCode() {
        return extensionCode;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    public String getGoodsColorName() {
        return goodsColorName;
    }

    public void setGoodsColorName(String goodsColorName) {
        this.goodsColorName = goodsColorName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public Float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSizeName() {
        return goodsSizeName;
    }

    public void setGoodsSizeName(String goodsSizeName) {
        this.goodsSizeName = goodsSizeName;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    /**
     * Stock presence is a String rather than a boolean, so callers compare its text, and null is a
     * separate case from any text.
     */
    public String getHasStock() {
        return hasStock;
    }

    public void setHasStock(String hasStock) {
        this.hasStock = hasStock;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The gift marker is an Integer rather than a boolean, and its values are stored as given.
     */
    public Integer getIsGift() {
        return isGift;
    }

    public void setIsGift(Integer isGift) {
        this.isGift = isGift;
    }

    /**
     * Stored as a String even though the name reads as a yes/no value; nothing limits its text.
     */
    public String getIsReal() {
        return isReal;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public String getMadeCode() {
        return madeCode;
    }

    public void setMadeCode(String madeCode) {
        this.madeCode = madeCode;
    }

    public List<HeightObj> getHeightList() {
        return heightList;
    }

    public void setHeightList(List<HeightObj> heightList) {
        this.heightList = heightList;
    }

    public String getMadeFlag() {
        return madeFlag;
    }

    public void setMadeFlag(String madeFlag) {
        this.madeFlag = madeFlag;
    }

    public Float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Float getPayPoints() {
        return payPoints;
    }

    public void setPayPoints(Float payPoints) {
        this.payPoints = payPoints;
    }

    public Float getRankPoints() {
        return rankPoints;
    }

    public void setRankPoints(Float rankPoints) {
        this.rankPoints = rankPoints;
    }

    public Float getRealPayFee() {
        return realPayFee;
    }

    public void setRealPayFee(Float realPayFee) {
        this.realPayFee = realPayFee;
    }

    public Integer getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(Integer returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public Integer getSendNumber() {
        return sendNumber;
    }

    public void setSendNumber(Integer sendNumber) {
        this.sendNumber = sendNumber;
    }

    /**
     * The only price kept as an Integer, so unlike the Float prices it cannot hold a fractional
     * amount.
     */
    public Integer getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(Integer settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object; the same
     * holds for the height and weight lists.
     */
    public List<ShoseObj> getShoesList() {
        return shoesList;
    }

    public void setShoesList(List<ShoseObj> shoesList) {
        this.shoesList = shoesList;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
    }

    public Integer getStore() {
        return store;
    }

    public void setStore(Integer store) {
        this.store = store;
    }

    public Float getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(Float transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public Integer getTransformType() {
        return transformType;
    }

    public void setTransformType(Integer transformType) {
        this.transformType = transformType;
    }

    public List<WeightObj> getWeightList() {
        return weightList;
    }

    public void setWeightList(List<WeightObj> weightList) {
        this.weightList = weightList;
    }

    /**
     * The summary starts with the label OrderGoodsInfo rather than the class name. It covers 23 of
     * the 32 fields and leaves out hasStock, madeCode, madeFlag, realPayFee, returnGoodsStatus,
     * settlementPrice, activityType, customCode and transformType. The pair lists print through
     * their elements' toString, which the nested classes don't override, so each element shows as
     * a class name and hash code.
     */
    @Override
    public String toString() {
        return "OrderGoodsInfo [cancelNumber=" + cancelNumber + ",discount=" + discount + ", extensionCode="
                + extensionCode + ", goodsColorName=" + goodsColorName + ", goodsName=" + goodsName + ", goodsNumber="
                + goodsNumber + ", goodsPrice=" + goodsPrice + ", goodsSizeName=" + goodsSizeName + ", goodsSn="
                + goodsSn + ", imgUrl=" + imgUrl + ", isGift=" + isGift + ", isReal=" + isReal + ", marketPrice="
                + marketPrice + ", orderSn=" + orderSn + ", payPoints=" + payPoints + ", rankPoints=" + rankPoints
                + ", sendNumber=" + sendNumber + ", skuSn=" + skuSn + ", store=" + store + ", transactionPrice="
                + transactionPrice + ", heightList=" + heightList + ", weightList=" + weightList + ", shoesList="
                + shoesList + "]";
    }


    /**
     * A title/value pair for a shoe entry; it must stay Serializable so the enclosing object can
     * be serialized with its list. It has no serialVersionUID of its own, so its stream identifier
     * is computed from its structure, and adding a field stops older data from loading.
     */
    public static class ShoseObj implements Serializable {
        private String showTitle;
        private String showValue;

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowValue() {
            return showValue;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }
    }

    /**
     * Same shape as ShoseObj but a separate type for weight entries, so the three lists can't be
     * mixed at compile time.
     */
    public static class WeightObj implements Serializable {
        private String showTitle;
        private String showValue;

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowValue() {
            return showValue;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }
    }

    /**
     * The same title/value shape for height entries; none of the three pair classes defines
     * equals, so two pairs with equal text are still different objects in list lookups.
     */
    public static class HeightObj implements Serializable {
        private String showTitle;
        private String showValue;

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowValue() {
            return showValue;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }
    }
}
