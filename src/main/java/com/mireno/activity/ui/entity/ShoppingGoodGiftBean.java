/*
 * Holds one cart line's product data for gift goods: identifiers, two sale-attribute
 * key/value/code triples, the image, prices, stock, quantity, coupon, points and packaging values,
 * and several flags. Every accessor only reads or writes its own field, with no checks,
 * conversions or derived values, so totals such as totalPrice stay whatever the caller last set.
 * There is no constructor, so unset numbers read 0, booleans read false and strings read null
 * until a setter runs.
 */
package com.mireno.activity.ui.entity;

public class ShoppingGoodGiftBean {
    /**
     * These five string identifiers have no link in code: setting one never changes the others,
     * and each reads null until it is set.
     */
    private String productSysCode;
    private String goodsSn;
    private String goodsName;
    private String skuSn;
    private String productSku;

    /**
     * Starts false and is never cleared by this class, so it keeps whatever value was last passed
     * to setRefresh.
     */
    private boolean refresh;

    private int categoryId;
    private String brandCode;
    /**
     * Held apart from brandCode; separate setters fill the two fields, so they may hold different
     * values.
     */
    private String relBrandCode;//品牌编码

    /**
     * The first sale attribute is stored as a key, its display value and its value code, and the
     * second triple below has the same shape. No method checks that a value and its code belong
     * together.
     */
    private String saleAttr1ValueCode;
    private String saleAttr1Value;
    private String saleAttr1Key;

    private String saleAttr2ValueCode;
    private String saleAttr2Value;
    private String saleAttr2Key;

    private String imageUrl;

    /**
     * Four unit prices are kept as doubles with no relation enforced between them. For example,
     * marketPrice may be set below price, and each getter still returns exactly what was stored.
     */
    private double shoppingPrice;
    private double marketPrice;
    private double price;
    private double salesPrice;
    /**
     * Separate from stockNum below, and neither is compared with goodsNum, so a quantity above
     * stock is stored without complaint.
     */
    private int goodsInventory;

    /**
     * This class does not compute the total. With a unit price of 12.5 and goodsNum 3, the caller
     * must set 37.5 itself, and a later change to goodsNum leaves the old total until
     * setTotalPrice runs again.
     */
    private double totalPrice;//本场共用金额=单价*数量

    /**
     * These integer codes get no meaning anywhere in this class, and each reads 0 when unset.
     */
    private int giftGoodsType;
    private int depotId;
    private int depotType;
    private int stockNum;

    private double totalDiscountPrice;//折后合计
    /**
     * Like totalPrice, both totals are stored rather than derived, so the caller must refresh them
     * whenever goodsNum or the prices change.
     */
    private double totalShoppingPrice;//定价合计=商品定价*商品数量

    private int goodsNum;//商品数量
    /**
     * Stored as an int rather than a boolean, so any value can be set, and the class interprets
     * none of them, including the default 0.
     */
    private int isPostFree;//是否包邮
    private int abandonPackages;//免邮券
    private int abandonCoupons;//优惠券字段
    /**
     * Kept as a plain int with no link to integralAverage or integralOffsetVal; any summing of the
     * parts happens outside this class.
     */
    private int totalIntegralValue;//积分价格 商品积分+包装积分

    private int packagesAverage;//包装估算价格
    private int integralAverage;//积分优惠价格
    private int integralAverageMoney;//品类积分抵现
    /**
     * Defaults to false until setIsNewUser is called.
     */
    private boolean isNewUser;//是否新用户
    private int abandonIntegral;//积分优惠券字段
    private int integralOffsetVal;
    private int salesType;//商品销售状态 1 amp(定时抢购)

    private int salesMode;
    /**
     * Defaults to false, so a bean filled without this field reports that coupons cannot be used.
     */
    private boolean canUseCoupon;//判断商品能否使用优惠券。true为可以使用
    private int ruleVersion;//黄金蛋状态，1为不显示

    /**
     * The two flags are independent, and nothing stops mainGoods and prize from both being true.
     */
    private boolean mainGoods;//是否为主货品 主货品可显示积分
    private boolean prize;//是否为积分赠品

    public int getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(int ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    public double getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(double totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public double getTotalShoppingPrice() {
        return totalShoppingPrice;
    }

    public void setTotalShoppingPrice(double totalShoppingPrice) {
        this.totalShoppingPrice = totalShoppingPrice;
    }

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getSaleAttr1ValueCode() {
        return saleAttr1ValueCode;
    }

    public void setSaleAttr1ValueCode(String saleAttr1ValueCode) {
        this.saleAttr1ValueCode = saleAttr1ValueCode;
    }

    public String getSaleAttr1Value() {
        return saleAttr1Value;
    }

    public void setSaleAttr1Value(String saleAttr1Value) {
        this.saleAttr1Value = saleAttr1Value;
    }

    public String getSaleAttr1Key() {
        return saleAttr1Key;
    }

    public void setSaleAttr1Key(String saleAttr1Key) {
        this.saleAttr1Key = saleAttr1Key;
    }

    public String getSaleAttr2ValueCode() {
        return saleAttr2ValueCode;
    }

    public void setSaleAttr2ValueCode(String saleAttr2ValueCode) {
        this.saleAttr2ValueCode = saleAttr2ValueCode;
    }

    public String getSaleAttr2Value() {
        return saleAttr2Value;
    }

    public void setSaleAttr2Value(String saleAttr2Value) {
        this.saleAttr2Value = saleAttr2Value;
    }

    public String getSaleAttr2Key() {
        return saleAttr2Key;
    }

    public void setSaleAttr2Key(String saleAttr2Key) {
        this.saleAttr2Key = saleAttr2Key;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getShoppingPrice() {
        return shoppingPrice;
    }

    public void setShoppingPrice(double shoppingPrice) {
        this.shoppingPrice = shoppingPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getGiftGoodsType() {
        return giftGoodsType;
    }

    public void setGiftGoodsType(int giftGoodsType) {
        this.giftGoodsType = giftGoodsType;
    }

    public int getDepotId() {
        return depotId;
    }

    public void setDepotId(int depotId) {
        this.depotId = depotId;
    }

    public int getDepotType() {
        return depotType;
    }

    public void setDepotType(int depotType) {
        this.depotType = depotType;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getIsPostFree() {
        return isPostFree;
    }

    public void setIsPostFree(int isPostFree) {
        this.isPostFree = isPostFree;
    }

    public int getAbandonPackages() {
        return abandonPackages;
    }

    public void setAbandonPackages(int abandonPackages) {
        this.abandonPackages = abandonPackages;
    }

    public int getAbandonCoupons() {
        return abandonCoupons;
    }

    public void setAbandonCoupons(int abandonCoupons) {
        this.abandonCoupons = abandonCoupons;
    }

    public int getTotalIntegralValue() {
        return totalIntegralValue;
    }

    public void setTotalIntegralValue(int totalIntegralValue) {
        this.totalIntegralValue = totalIntegralValue;
    }

    public int getPackagesAverage() {
        return packagesAverage;
    }

    public void setPackagesAverage(int packagesAverage) {
        this.packagesAverage = packagesAverage;
    }

    public int getIntegralAverage() {
        return integralAverage;
    }

    public void setIntegralAverage(int integralAverage) {
        this.integralAverage = integralAverage;
    }

    public int getIntegralAverageMoney() {
        return integralAverageMoney;
    }

    public void setIntegralAverageMoney(int integralAverageMoney) {
        this.integralAverageMoney = integralAverageMoney;
    }

    public int getAbandonIntegral() {
        return abandonIntegral;
    }

    public void setAbandonIntegral(int abandonIntegral) {
        this.abandonIntegral = abandonIntegral;
    }

    public int getIntegralOffsetVal() {
        return integralOffsetVal;
    }

    public void setIntegralOffsetVal(int integralOffsetVal) {
        this.integralOffsetVal = integralOffsetVal;
    }

    public int getSalesType() {
        return salesType;
    }

    public void setSalesType(int salesType) {
        this.salesType = salesType;
    }

    public int getSalesMode() {
        return salesMode;
    }

    public void setSalesMode(int salesMode) {
        this.salesMode = salesMode;
    }

    /**
     * The getter is named isIsNewUser so that, under JavaBeans naming, the derived property name
     * is isNewUser, the same as the field.
     */
    public boolean isIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public String getRelBrandCode() {
        return relBrandCode;
    }

    public void setRelBrandCode(String relBrandCode) {
        this.relBrandCode = relBrandCode;
    }

    public boolean isCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(boolean canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isMainGoods() {
        return mainGoods;
    }

    public void setMainGoods(boolean mainGoods) {
        this.mainGoods = mainGoods;
    }

    public boolean isPrize() {
        return prize;
    }

    public void setPrize(boolean prize) {
        this.prize = prize;
    }
}
