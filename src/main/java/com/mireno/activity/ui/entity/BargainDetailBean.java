/*
 * Bargain activity detail as returned when viewing or joining a bargain. It carries the page
 * colours and progress link, the user and product shown, prices as strings, end and current times,
 * status fields as ints, the ids and channel code, share data and stock. It holds data only,
 * mapped from JSON keys equal to the field names.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of bargain/getBargainActivity, bargain/joinActivity (JSON keys = field names).
 */
public class BargainDetailBean {
    /**
     * Colours are kept as the strings from the reply.
     */
    private String backgroundColor;
    private String buttonColor;
    private String progressPageUrl;
    private String userName;
    private String userUrl;
    private String productUrl;
    private String brandName;
    private String productName;
    /**
     * The field's spelling must match the JSON key exactly, so it cannot be renamed unless the key
     * changes too.
     */
    private int totalBargaionActiviryNum;
    /**
     * Prices are strings, not numbers, so they can be shown as given; parse them before doing any
     * arithmetic.
     */
    private String normalSalePrice;
    private String minCanbargainPrice;
    /**
     * endTime and currentTime both come from the same reply, so the time left can be taken as
     * their difference without relying on the device clock.
     */
    private long endTime;
    private long currentTime;
    private String nowPrice;
    private String buyPrice;
    private String title;
    private String msg;
    /**
     * isCharter, isJoin and bargainStatus are ints, not booleans; their codes come from the reply,
     * and a missing key maps to 0.
     */
    private int isCharter;
    private int isJoin;
    private int bargainStatus;
    private int cutTime;
    /**
     * bargainId is a String here but an int in BargainInfo, so convert it when passing values
     * between the two.
     */
    private String bargainId;
    private String productSysCode;
    private String bargainProductId;
    private String channelCode;
    /**
     * Share title, share link and poster image URL used when sharing the bargain.
     */
    private String shareTitle;
    private String shareUrl;
    private String posterUrl;
    /**
     * Stock is an int count; a missing key maps to 0.
     */
    private int stock;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getProgressPageUrl() {
        return progressPageUrl;
    }

    public void setProgressPageUrl(String progressPageUrl) {
        this.progressPageUrl = progressPageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The getter and setter keep the field's spelling, so the bean property name matches the JSON
     * key.
     */
    public int getTotalBargaionActiviryNum() {
        return totalBargaionActiviryNum;
    }

    public void setTotalBargaionActiviryNum(int totalBargaionActiviryNum) {
        this.totalBargaionActiviryNum = totalBargaionActiviryNum;
    }

    public String getNormalSalePrice() {
        return normalSalePrice;
    }

    public void setNormalSalePrice(String normalSalePrice) {
        this.normalSalePrice = normalSalePrice;
    }

    public String getMinCanbargainPrice() {
        return minCanbargainPrice;
    }

    public void setMinCanbargainPrice(String minCanbargainPrice) {
        this.minCanbargainPrice = minCanbargainPrice;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsCharter() {
        return isCharter;
    }

    public void setIsCharter(int isCharter) {
        this.isCharter = isCharter;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getBargainStatus() {
        return bargainStatus;
    }

    public void setBargainStatus(int bargainStatus) {
        this.bargainStatus = bargainStatus;
    }

    public int getCutTime() {
        return cutTime;
    }

    public void setCutTime(int cutTime) {
        this.cutTime = cutTime;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }

    public String getBargainProductId() {
        return bargainProductId;
    }

    public void setBargainProductId(String bargainProductId) {
        this.bargainProductId = bargainProductId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
