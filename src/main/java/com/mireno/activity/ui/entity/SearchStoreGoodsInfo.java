/*
 * Extends BaseGoodsBean with search-result fields for one goods item: brand, category, tag display
 * data, sale and comment figures, collection state, and per-colour entries in ColorProductsBean.
 * Each accessor reads or writes one field directly, with no validation or copying. Only three
 * fields get non-null starting values: displayTagAliases and displayTagColorCode start as empty
 * strings and isCollect starts as "0". Serializing an instance also writes its lists, so every
 * element placed in them, including the TagBean entries, must be serializable or writing fails. No
 * serialVersionUID is declared, so changing the class's members changes the derived one.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;
import java.util.List;

public class SearchStoreGoodsInfo extends BaseGoodsBean implements Serializable {

    private int abandonPackages;
    private String  brandUrl;
    private String brandCode;
    private String categoryId;
    private String createTime;
    /**
     * Kept as a String, so any arithmetic on the discount needs parsing by the caller.
     */
    private String discount;
    private String displayTag;
    /**
     * Starts as "" rather than null, so reads before any set can be used as text without a null
     * check; a setter call can still store null.
     */
    private String displayTagAliases = "";
    private int displayTagAliasesId;
    /**
     * Same empty-string start as displayTagAliases, for the same reason.
     */
    private String displayTagColorCode = "";
    private String gsiRank;
    /**
     * An int, while saleCount below is a String; the class never derives one from the other.
     */
    private int monthSaleCount;
    private String productId;
    private String saleCount;
    private String updateTime;
    private boolean validate;
    private String imgPx;
    private String channelCode;
    private String tagLocation;
    private String firstCategoryName;
    private int commentLevel;
    private String sizeRange;
    /**
     * A String flag starting at "0", so callers must compare it as text: "0" equals this default,
     * but the number 0 does not.
     */
    private String isCollect = "0";
    private List<String> allCPids;
    private List<String> allCategoryIds;
    private List<String> allColorCodes;
    private List<String> allSizes;
    /**
     * Kept separately from allColorCodes and allColorShowValues; nothing here keeps those lists in
     * step with the colour entries.
     */
    private List<ColorProductsBean> colorProducts;
    private List<String> tags;
    private List<String> allColorShowValues;
    private List<String> webchatPromotionIds;
    private String commission;
    /**
     * A String rather than a boolean, so callers test its text value.
     */
    private String hasVideo;
    private List<TagBean> tagInfos;
    /**
     * These boolean fields carry an "is" prefix, while their accessors isChange/setChange,
     * isHide/setHide and isRelated/setRelated expose them as properties named change, hide and
     * related to accessor-based tools.
     */
    private boolean isChange;
    private boolean isHide;
    private boolean isRelated;
    /**
     * A long, while commentLevel is an int; the two are set independently and neither is computed
     * from the other.
     */
    private long commentCount;

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public int getAbandonPackages() {
        return abandonPackages;
    }

    public void setAbandonPackages(int abandonPackages) {
        this.abandonPackages = abandonPackages;
    }

    public boolean isRelated() {
        return isRelated;
    }

    public void setRelated(boolean related) {
        isRelated = related;
    }

    public List<String> getAllCPids() {
        return allCPids;
    }

    public void setAllCPids(List<String> allCPids) {
        this.allCPids = allCPids;
    }

    public List<String> getAllCategoryIds() {
        return allCategoryIds;
    }

    public void setAllCategoryIds(List<String> allCategoryIds) {
        this.allCategoryIds = allCategoryIds;
    }

    public List<String> getAllColorCodes() {
        return allColorCodes;
    }

    public void setAllColorCodes(List<String> allColorCodes) {
        this.allColorCodes = allColorCodes;
    }

    public List<String> getAllSizes() {
        return allSizes;
    }

    public void setAllSizes(List<String> allSizes) {
        this.allSizes = allSizes;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<ColorProductsBean> getColorProducts() {
        return colorProducts;
    }

    public void setColorProducts(List<ColorProductsBean> colorProducts) {
        this.colorProducts = colorProducts;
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

    public int getMonthSaleCount() {
        return monthSaleCount;
    }

    public void setMonthSaleCount(int monthSaleCount) {
        this.monthSaleCount = monthSaleCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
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

    public String getImgPx() {
        return imgPx;
    }

    public void setImgPx(String imgPx) {
        this.imgPx = imgPx;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTagLocation() {
        return tagLocation;
    }

    public void setTagLocation(String tagLocation) {
        this.tagLocation = tagLocation;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public List<String> getAllColorShowValues() {
        return allColorShowValues;
    }

    public void setAllColorShowValues(List<String> allColorShowValues) {
        this.allColorShowValues = allColorShowValues;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getSizeRange() {
        return sizeRange;
    }

    public void setSizeRange(String sizeRange) {
        this.sizeRange = sizeRange;
    }

    /**
     * Accessor-based tools see this property as isCollect, because the getter is named
     * getIsCollect rather than isCollect.
     */
    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public List<String> getWebchatPromotionIds() {
        return webchatPromotionIds;
    }

    public void setWebchatPromotionIds(List<String> webchatPromotionIds) {
        this.webchatPromotionIds = webchatPromotionIds;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public List<TagBean> getTagInfos() {
        return tagInfos;
    }

    public void setTagInfos(List<TagBean> tagInfos) {
        this.tagInfos = tagInfos;
    }

    /**
     * One colour entry: name, code, code id, status, image URL and stock, all Strings, so stock
     * must be parsed before any numeric check. It is Serializable because colorProducts is written
     * along with the outer object when that object is serialized.
     */
    public static class ColorProductsBean implements Serializable{
        private String colorName;
        private String stock;
        private String colorCode;
        private String cpStatus;
        private String imgUrl;
        private String colorCodeId;

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getColorCodeId() {
            return colorCodeId;
        }

        public void setColorCodeId(String colorCodeId) {
            this.colorCodeId = colorCodeId;
        }

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public String getCpStatus() {
            return cpStatus;
        }

        public void setCpStatus(String cpStatus) {
            this.cpStatus = cpStatus;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
