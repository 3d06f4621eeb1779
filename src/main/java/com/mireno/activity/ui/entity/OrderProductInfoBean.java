/*
 * Describes one product line chosen for an order: identifying codes, two bargain ids, display
 * text, two sale attribute values, several prices, a quantity and a post-free value. Each field
 * has a plain getter and setter, with no checks and no derived totals.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class OrderProductInfoBean {
    private String productSysCode;
    private String skuSn;
    /**
     * bargainId and bargainProductId are ints, so an unset value reads as 0 rather than null, and
     * a caller cannot tell "no id" from an id of 0.
     */
    private int bargainId;
    private int bargainProductId;
    private String imageUrl;
    private String brandName;
    private String goodsName;
    private String saleAttr1Value;
    private String saleAttr2Value;
    /**
     * secondKillPrice, salePrice and nowPrice are held side by side as doubles, and this class
     * does not choose among them. Doubles cannot hold most decimal fractions exactly; for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double secondKillPrice;
    private double salePrice;
    /**
     * num is an int quantity. Multiplying it by a double price gives a double total that carries
     * the same rounding, so format the total before showing it.
     */
    private int num;
    private double nowPrice;
    /**
     * isPostFree is a double here, while ProductInfoBean keeps a field of the same name as an int,
     * so copying between the two needs a cast.
     */
    private double isPostFree;

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
    }

    public int getBargainId() {
        return bargainId;
    }

    public void setBargainId(int bargainId) {
        this.bargainId = bargainId;
    }

    public int getBargainProductId() {
        return bargainProductId;
    }

    public void setBargainProductId(int bargainProductId) {
        this.bargainProductId = bargainProductId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSaleAttr1Value() {
        return saleAttr1Value;
    }

    public void setSaleAttr1Value(String saleAttr1Value) {
        this.saleAttr1Value = saleAttr1Value;
    }

    public String getSaleAttr2Value() {
        return saleAttr2Value;
    }

    public void setSaleAttr2Value(String saleAttr2Value) {
        this.saleAttr2Value = saleAttr2Value;
    }

    public double getSecondKillPrice() {
        return secondKillPrice;
    }

    public void setSecondKillPrice(double secondKillPrice) {
        this.secondKillPrice = secondKillPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public double getIsPostFree() {
        return isPostFree;
    }

    public void setIsPostFree(double isPostFree) {
        this.isPostFree = isPostFree;
    }
}
