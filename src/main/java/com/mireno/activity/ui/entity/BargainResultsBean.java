/*
 * Holds one product entry as a flat set of fields: prices, sales counts, brand, tag and comment
 * data, plus lists of colours, sizes and tags and several nested bean types. Every method is a
 * plain getter or setter for one field, with no checks, conversions or derived values. Any
 * relation between fields, such as between marketPrice and salesPrice or between the colour lists,
 * must be kept by whoever fills the bean.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class BargainResultsBean {

    /**
     * The accessor pair for this field is isIsChange and setIsChange, which keep the is prefix of
     * the field name.
     */
    private boolean isChange;
    private int abandonPackages;
    /**
     * isPostFree, isCollect and hasVideo are Strings rather than booleans, so a caller has to
     * compare their text and handle null, while isChange and validate are real booleans that
     * default to false.
     */
    private String isPostFree;
    private int tagType;
    private String firstCategoryName;//分类名称
    /**
     * commentLevel and commentCount are independent ints; nothing here derives one from the other,
     * and both read 0 when never set.
     */
    private int commentLevel;//商品评价
    private int commentCount;//评论总数
    private String sizeRange;//尺码范围
    private String isCollect;//是否收藏
    /**
     * commission, marketPrice and salesPrice are doubles, so sums of them can carry binary
     * rounding; for example 0.1 + 0.2 gives 0.30000000000000004, and display code may need to
     * round.
     */
    private double commission;//佣金
    private String hasVideo;//是否有视频
    private String salePoint;//卖点
    /**
     * A nested bean reference that stays null unless set; getProductBargainInfo returns it as is,
     * so callers must check it before reading its fields.
     */
    private ProductBargainInfoBean productBargainInfo;
    private String brandCode;//品牌编号
    private String brandName;//品牌名字
    private String brandUrl;//品牌logo
    private String categoryId;
    private String createTime;//创建时间
    /**
     * discount and gsiRank are text, not numbers, and nothing here computes them from marketPrice
     * and salesPrice.
     */
    private String discount;//折扣
    private String displayTagAliases;
    private int displayTagAliasesId;
    private String displayTagColorCode;
    private String gsiRank;//折扣数量
    private String imgUrl;//产品图片
    private double marketPrice;//市场价
    /**
     * monthSaleCount, saleCount, saleWeekCount and saleThreeMonthCount are four separate ints with
     * no link enforced between them, so a week count larger than the month count is stored without
     * complaint.
     */
    private int monthSaleCount;//月销售数量
    private String productCode;//产品code
    private String productId;//产品id
    private String productName;//产品名字
    private int saleCount;//销售数量
    private int saleWeekCount;//周销售数量
    private int saleThreeMonthCount;//三个月销售数量
    private double salesPrice;//销售价格
    /**
     * stock is a plain int with no lower bound; a negative value set by a caller is stored as
     * given.
     */
    private int stock;//库存
    private String updateTime;//更新时间
    /**
     * Read through isValidate rather than getValidate.
     */
    private boolean validate;
    private String tagPosition;
    private String icon;
    private String channelCode;
    private String tagName;
    private String tagLocation;
    /**
     * Every list field below stays null until its setter runs, and each setter stores the caller's
     * list reference without copying it.
     */
    private List<String> allCPids;
    /**
     * allCategoryIds and allSizes use List<?>, so code reading them gets Object elements and
     * cannot add anything but null through these references.
     */
    private List<?> allCategoryIds;
    private List<String> allColorCodes;
    private List<?> allSizes;
    /**
     * colorProducts, tagInfos and cardMoneyList hold nested bean types; allColorCodes and
     * allColorShowValues are separate lists, and no rule here keeps their lengths or order
     * matched.
     */
    private List<ColorProductsBean> colorProducts;
    private List<String> tags;
    private List<TagInfosBean> tagInfos;
    private List<String> allColorShowValues;
    private List<CardMoneyListBean> cardMoneyList;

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

    /**
     * abandonPackages is a plain int that defaults to 0; only this getter and its setter read or
     * change it here.
     */
    public int getAbandonPackages() {
        return abandonPackages;
    }

    public void setAbandonPackages(int abandonPackages) {
        this.abandonPackages = abandonPackages;
    }

    /**
     * Returns the raw text of isPostFree; the name does not make it a boolean, so callers must
     * interpret the value themselves.
     */
    public String getIsPostFree() {
        return isPostFree;
    }

    public void setIsPostFree(String isPostFree) {
        this.isPostFree = isPostFree;
    }

    /**
     * tagType is an int kept apart from the String fields tagName, tagPosition and tagLocation;
     * nothing here links them.
     */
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

    public ProductBargainInfoBean getProductBargainInfo() {
        return productBargainInfo;
    }

    public void setProductBargainInfo(ProductBargainInfoBean productBargainInfo) {
        this.productBargainInfo = productBargainInfo;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean's data;
     * the same holds for every list getter below.
     */
    public List<String> getAllCPids() {
        return allCPids;
    }

    public void setAllCPids(List<String> allCPids) {
        this.allCPids = allCPids;
    }

    /**
     * Returns the wildcard list unchanged; a caller that needs a concrete element type has to cast
     * each element.
     */
    public List<?> getAllCategoryIds() {
        return allCategoryIds;
    }

    public void setAllCategoryIds(List<?> allCategoryIds) {
        this.allCategoryIds = allCategoryIds;
    }

    public List<String> getAllColorCodes() {
        return allColorCodes;
    }

    public void setAllColorCodes(List<String> allColorCodes) {
        this.allColorCodes = allColorCodes;
    }

    public List<?> getAllSizes() {
        return allSizes;
    }

    public void setAllSizes(List<?> allSizes) {
        this.allSizes = allSizes;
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

    /**
     * Like the other accessors it only returns the field, which is null if setCardMoneyList was
     * never called.
     */
    public List<CardMoneyListBean> getCardMoneyList() {
        return cardMoneyList;
    }

    public void setCardMoneyList(List<CardMoneyListBean> cardMoneyList) {
        this.cardMoneyList = cardMoneyList;
    }

}
