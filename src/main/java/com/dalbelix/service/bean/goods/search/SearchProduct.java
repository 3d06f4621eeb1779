/*
 * Holds one product entry of a search result: two identifiers, product and brand names, channel
 * and store codes, image and icon data, four price strings, an int mobilePhoneExclusivePrice,
 * stock and three display-tag strings. Getters and setters pass values through with no checks or
 * conversion, so null and empty text reach callers exactly as stored. SearchProductList gathers
 * these entries into a list with a total.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;

public class SearchProduct implements Serializable {
    /**
     * With the UID fixed, Java serialization still reads data written before fields were added
     * (new fields take their defaults) or removed, but changing a field's type makes reading fail.
     */
    private static final long serialVersionUID = 1L;
    /**
     * productId and productCode are two separate String keys; nothing here keeps them consistent
     * with each other.
     */
    private String productId;
    private String productCode;
    private String productName;
    private String brandName;
    private String channelCode;
    private String storeId;
    private String imgUrl;
    private String imgPx;
    private String icon;
    /**
     * All four prices are Strings, so sorting or adding them needs parsing first, and an unset
     * price reads null rather than 0.
     */
    private String salesPrice;
    private String marketPrice;
    private String appPromotionPrice;
    private String pcPromotionPrice;
    /**
     * The only primitive field: it reads 0 when never set, where the String fields read null.
     */
    private int mobilePhoneExclusivePrice;
    /**
     * Stock is text too, so a test such as stock above zero needs parsing first, for example
     * NumberUtils.toInt, which yields 0 for null or non-numeric text and trims " 12 " to 12.
     */
    private String stock;
    /**
     * displayTag, displayTagAliases and displayTagColorCode are three independent strings; none is
     * derived from another here.
     */
    private String displayTag;
    private String displayTagAliases;
    private String displayTagColorCode;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgPx() {
        return imgPx;
    }

    public void setImgPx(String imgPx) {
        this.imgPx = imgPx;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getAppPromotionPrice() {
        return appPromotionPrice;
    }

    public void setAppPromotionPrice(String appPromotionPrice) {
        this.appPromotionPrice = appPromotionPrice;
    }

    public String getPcPromotionPrice() {
        return pcPromotionPrice;
    }

    public void setPcPromotionPrice(String pcPromotionPrice) {
        this.pcPromotionPrice = pcPromotionPrice;
    }

    public int getMobilePhoneExclusivePrice() {
        return mobilePhoneExclusivePrice;
    }

    public void setMobilePhoneExclusivePrice(int mobilePhoneExclusivePrice) {
        this.mobilePhoneExclusivePrice = mobilePhoneExclusivePrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getDisplayTag() {
        return displayTag;
    }

    public void setDisplayTag(String displayTag) {
        this.displayTag = displayTag;
    }

    public String getDisplayTagAliases() {
        return displayTagAliases;
    }

    public void setDisplayTagAliases(String displayTagAliases) {
        this.displayTagAliases = displayTagAliases;
    }

    public String getDisplayTagColorCode() {
        return displayTagColorCode;
    }

    public void setDisplayTagColorCode(String displayTagColorCode) {
        this.displayTagColorCode = displayTagColorCode;
    }

}
