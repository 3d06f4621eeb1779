/*
 * Carries one product entry of a list, with brand and category identifiers, market and sales
 * prices, sales counts, stock, tag display settings, commission and several nested lists for
 * colour variants, tag details, promotions and card amounts. Each private field is reached only
 * through its own getter and setter, which read or assign it directly with no validation,
 * conversion or derived value, and no accessor calls another. No constructor is declared, so the
 * implicit no-arg constructor creates instances, every field starts at its Java default, and
 * setters may run in any order.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * ColorProductsBean, TagInfosBean, PromoInfoListBean and CardMoneyListBean are used without an
 * import, so they must resolve from this same package; moving this class to another package needs
 * imports for all four.
 */
public class SpikeListBean {

    /**
     * Codes, ids and names are Strings: an unset one is null rather than empty, comparisons need
     * equals rather than ==, and a numeric-looking code keeps any leading zeros that an int would
     * drop.
     */
    private String brandCode;
    private String brandName;
    private String brandUrl;
    private String categoryId;
    /**
     * Both timestamps stay raw Strings with no parsing; compareTo works character by character, so
     * "9" sorts after "10" unless the values share a fixed width.
     */
    private String createTime;
    private String discount;
    private String displayTagAliases;
    /**
     * As a primitive int this id reads 0 until set, so a caller cannot tell an absent id from an
     * explicit 0.
     */
    private int displayTagAliasesId;
    private String displayTagColorCode;
    private String gsiRank;
    private String imgUrl;
    /**
     * Prices are binary doubles: 0.1 + 0.2 gives 0.30000000000000004, so values derived from
     * marketPrice, salesPrice, secondPrice or commission need rounding before display. Nothing
     * here relates marketPrice to salesPrice, so a sales price above the market price is stored as
     * given.
     */
    private double marketPrice;
    /**
     * Sales counts are plain ints with no lower bound and 0 when unset; adding them wraps past
     * 2147483647, for example Integer.MAX_VALUE + 1 becomes -2147483648.
     */
    private int monthSaleCount;
    private String productCode;
    private String productId;
    private String productName;
    private int saleCount;
    private int saleWeekCount;
    private int saleThreeMonthCount;
    private double salesPrice;
    /**
     * Stock accepts any int, including negatives; no accessor lowers it on a sale or checks it
     * against saleCount.
     */
    private int stock;
    private String updateTime;
    /**
     * Defaults to false; its getter uses the boolean form isValidate rather than getValidate.
     */
    private boolean validate;
    private String tagPosition;
    private String icon;
    private String channelCode;
    private String tagName;

    private double commission;
    /**
     * Yes/no style values such as hasVideo, isCollect and isPostFree are held as Strings, not
     * booleans, so a test must compare text and cope with null, calling equals on the expected
     * literal rather than on the field, which throws NullPointerException while unset.
     */
    private String hasVideo;
    private String salePoint;
    /**
     * Stored as given with no range check, so nothing in this class fixes whether it lies between
     * 0 and 1 or between 0 and 100.
     */
    private double secondStockPercent;
    private double secondPrice;

    private String tagLocation;
    /**
     * Its accessors are isIsChange and setIsChange, so JavaBeans introspection names the property
     * isChange, matching the field; a rename of either the field or the accessors must keep the
     * two aligned for tools that map by field and by accessor.
     */
    private boolean isChange;
    private String sizeRange;
    private String isCollect;
    /**
     * Every List field starts null, not empty, so callers must null-check before iterating.
     */
    private List<CardMoneyListBean> cardMoneyList;
    private int abandonPackages;
    private String isPostFree;
    private int tagType;
    private String firstCategoryName;
    private int commentLevel;
    private int commentCount;
    private String displayTag;
    /**
     * allCPids, allColorCodes and allColorShowValues are independent lists; no code keeps them the
     * same length or aligned by index, so reading them in parallel needs a length check.
     */
    private List<String> allCPids;
    private List<String> allColorCodes;
    private List<ColorProductsBean> colorProducts;
    private List<String> tags;
    private List<TagInfosBean> tagInfos;
    private List<String> allColorShowValues;
    private List<String> webchatPromotionIds;
    private List<PromoInfoListBean> promoInfoList;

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

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDisplayTagAliases() {
        return displayTagAliases;
    }

    public void setDisplayTagAliases(String displayTagAliases) {
        this.displayTagAliases = displayTagAliases;
    }

    public int getDisplayTagAliasesId() {
        return displayTagAliasesId;
    }

    public void setDisplayTagAliasesId(int displayTagAliasesId) {
        this.displayTagAliasesId = displayTagAliasesId;
    }

    public String getDisplayTagColorCode() {
        return displayTagColorCode;
    }

    public void setDisplayTagColorCode(String displayTagColorCode) {
        this.displayTagColorCode = displayTagColorCode;
    }

    public String getGsiRank() {
        return gsiRank;
    }

    public void setGsiRank(String gsiRank) {
        this.gsiRank = gsiRank;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getMonthSaleCount() {
        return monthSaleCount;
    }

    public void setMonthSaleCount(int monthSaleCount) {
        this.monthSaleCount = monthSaleCount;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public int getSaleWeekCount() {
        return saleWeekCount;
    }

    public void setSaleWeekCount(int saleWeekCount) {
        this.saleWeekCount = saleWeekCount;
    }

    public int getSaleThreeMonthCount() {
        return saleThreeMonthCount;
    }

    public void setSaleThreeMonthCount(int saleThreeMonthCount) {
        this.saleThreeMonthCount = saleThreeMonthCount;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String getTagPosition() {
        return tagPosition;
    }

    public void setTagPosition(String tagPosition) {
        this.tagPosition = tagPosition;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagLocation() {
        return tagLocation;
    }

    public void setTagLocation(String tagLocation) {
        this.tagLocation = tagLocation;
    }

    public boolean isIsChange() {
        return isChange;
    }

    public void setIsChange(boolean isChange) {
        this.isChange = isChange;
    }

    public int getAbandonPackages() {
        return abandonPackages;
    }

    public void setAbandonPackages(int abandonPackages) {
        this.abandonPackages = abandonPackages;
    }

    public String getIsPostFree() {
        return isPostFree;
    }

    public void setIsPostFree(String isPostFree) {
        this.isPostFree = isPostFree;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getSizeRange() {
        return sizeRange;
    }

    public void setSizeRange(String sizeRange) {
        this.sizeRange = sizeRange;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public double getSecondStockPercent() {
        return secondStockPercent;
    }

    public void setSecondStockPercent(double secondStockPercent) {
        this.secondStockPercent = secondStockPercent;
    }

    public double getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(double secondPrice) {
        this.secondPrice = secondPrice;
    }

    public String getDisplayTag() {
        return displayTag;
    }

    public void setDisplayTag(String displayTag) {
        this.displayTag = displayTag;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean.
     */
    public List<String> getAllCPids() {
        return allCPids;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean, and passing null returns the field to unset.
     */
    public void setAllCPids(List<String> allCPids) {
        this.allCPids = allCPids;
    }

    public List<String> getAllColorCodes() {
        return allColorCodes;
    }

    public void setAllColorCodes(List<String> allColorCodes) {
        this.allColorCodes = allColorCodes;
    }

    public List<ColorProductsBean> getColorProducts() {
        return colorProducts;
    }

    public void setColorProducts(List<ColorProductsBean> colorProducts) {
        this.colorProducts = colorProducts;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<TagInfosBean> getTagInfos() {
        return tagInfos;
    }

    public void setTagInfos(List<TagInfosBean> tagInfos) {
        this.tagInfos = tagInfos;
    }

    public List<String> getAllColorShowValues() {
        return allColorShowValues;
    }

    public void setAllColorShowValues(List<String> allColorShowValues) {
        this.allColorShowValues = allColorShowValues;
    }

    public List<String> getWebchatPromotionIds() {
        return webchatPromotionIds;
    }

    public void setWebchatPromotionIds(List<String> webchatPromotionIds) {
        this.webchatPromotionIds = webchatPromotionIds;
    }

    public List<PromoInfoListBean> getPromoInfoList() {
        return promoInfoList;
    }

    public void setPromoInfoList(List<PromoInfoListBean> promoInfoList) {
        this.promoInfoList = promoInfoList;
    }

    public List<CardMoneyListBean> getCardMoneyList() {
        return cardMoneyList;
    }

    public void setCardMoneyList(List<CardMoneyListBean> cardMoneyList) {
        this.cardMoneyList = cardMoneyList;
    }
}
