/*
 * Holds one goods line as a mutable bean: product and SKU identifiers, brand, two sale-attribute
 * code and value pairs, quantity and stock, several prices and totals, gift, coupon, integral and
 * package settings, warehouse fields and an optional list of gift goods. Nothing is computed here.
 * Each getter returns the field as last set, and each setter overwrites it without checks, so
 * totals and averages must be filled in by whoever builds the object. Unset references read as
 * null, numbers as 0 and booleans as false.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class GoodBean {
    /**
     * Together with saleAttr1ValueCode and saleAttr2ValueCode, this is the same trio of strings
     * that GoodsParamBean carries, so a parameter object can be filled by copying these three
     * fields.
     */
    private String    productSysCode;
    private String    goodsSn;
    private String    goodsName;
    private String    skuSn;
    private String    productSku;
    private String    brandCode;
    private String    brandName;
    /**
     * Each sale attribute keeps its code and its display value in separate fields. Setting one
     * never updates the other, so callers must keep each pair in step.
     */
    private String    saleAttr1ValueCode;
    private String    saleAttr1Value;
    private String    saleAttr2ValueCode;
    private String    saleAttr2Value;
    /**
     * Stock values are doubles while goodsNum is an int. Comparing them widens the int first, so
     * goodsNum 3 against stockNum 2.0 compares 3.0 with 2.0.
     */
    private double    goodsInventory;
    private int       goodsNum;//购买数量
    /**
     * Stored as a double although only 0 and 1 are listed, so a gift reads back as 1.0, and
     * casting it to int keeps the 1.
     */
    private double    giftGoodsType;//赠品类型 0正品，1赠品
    private String    imageUrl;
    private double    salesPrice;//商品会员价
    private double    totalPrice;//sku 赠品总金额
    /**
     * The setter takes any int, so a value outside the three listed codes is kept as given.
     */
    private int       isPostFree;//是否包邮:0不包邮，1体验装包邮，2全部
    private int       isChange;//是否已换购,0未换购，1已换购
    private double    shoppingPrice;//商城售价
    private String    sellerCode;//商品供应商
    /**
     * Its accessors are isNewUser() and setNewUser(), so under JavaBean naming the boolean
     * property is newUser rather than isNewUser.
     */
    private boolean   isNewUser;//是否新用户
    private boolean   refresh;
    private String    newUserCode;//新用code
    private int       freightType;
    private String    categoryId;//类别id
    /**
     * The average fields are set from outside like the rest. The class never divides a total by
     * goodsNum, so no zero-count case arises here.
     */
    private double    packagesAverage;//包裹平均价
    private double    integralAverage;//积分平均值
    private double    integralAverageMoney;//积分平均金额
    private double    marketPrice;//市场价
    /**
     * salesType and salesMode are separate double codes, and nothing here checks that a given pair
     * of values belongs together.
     */
    private double    salesType;//销售类型:0 实销，1抵价
    private double    salesMode;//销售方法:0 总价抵扣，1单品抵扣
    private double    price;
    private double    stockNum;
    private double    totalIntegralValue;//总积分值
    private double    totalDiscountPrice;//总抵价
    /**
     * The warehouse id is a double. Turning it into an int or long for a lookup truncates toward
     * zero, so 12.0 gives 12.
     */
    private double    depotId;//仓库id
    private double    depotType;//1 monggo,2 西岸,3 VIP
    /**
     * abandonPackages is an int code, while abandonCoupons and abandonIntegral beside it are
     * doubles.
     */
    private int       abandonPackages;//放弃套装,0普通礼包，1新人礼包
    private double    abandonCoupons;//放弃优惠券
    /**
     * An int flag, while canUseCoupon below is a boolean. The two are set independently, and
     * nothing here keeps them consistent.
     */
    private int       isFree;//是否是红包购买的商品0否   1是
    private boolean   canUseCoupon;//是否可用红包
    private double    abandonIntegral;//放弃积分寄存抵价
    private double    integralOffsetVal;//使用寄存积分抵价
    /**
     * GoodsParamBean keeps ruleVersion as an int, so copying this value there needs an explicit
     * cast that drops any fraction: 2.0 becomes 2 and 2.5 also becomes 2.
     */
    private double    ruleVersion;//后台规则版本号
    private double    totalShoppingPrice;//商城总售价
    private boolean   prize;
    /**
     * Null until setMainGiftGoods is called. The setter stores the caller's list reference, so
     * later changes to that list show through getMainGiftGoods.
     */
    private List<ShoppingGoodGiftBean> mainGiftGoods;
    private int freeNum;

    public List<ShoppingGoodGiftBean> getMainGiftGoods() {
        return mainGiftGoods;
    }

    public void setMainGiftGoods(List<ShoppingGoodGiftBean> mainGiftGoods) {
        this.mainGiftGoods = mainGiftGoods;
    }

    /**
     * Reads mainGoods, which is declared below its accessors. Declaration order inside a class
     * does not affect access, and the flag starts false.
     */
    public boolean isMainGoods() {
        return mainGoods;
    }

    public void setMainGoods(boolean mainGoods) {
        this.mainGoods = mainGoods;
    }

    private boolean   mainGoods;//是否是赠品主商品

    public String getNewUserCode() {
        return newUserCode;
    }

    public void setNewUserCode(String newUserCode) {
        this.newUserCode = newUserCode;
    }

    public int getFreightType() {
        return freightType;
    }

    public void setFreightType(int freightType) {
        this.freightType = freightType;
    }

    public double getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(double ruleVersion) {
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

    /**
     * Stored as given, with no shoppingPrice times goodsNum applied. For example, setting
     * shoppingPrice 50 with goodsNum 2 leaves this at whatever was last set, not 100.
     */
    public void setTotalShoppingPrice(double totalShoppingPrice) {
        this.totalShoppingPrice = totalShoppingPrice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public double getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(double goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    /**
     * Returns the stored total only. It is not derived from salesPrice and goodsNum, so a caller
     * that changes either must also set this.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getGiftGoodsType() {
        return giftGoodsType;
    }

    public void setGiftGoodsType(double giftGoodsType) {
        this.giftGoodsType = giftGoodsType;
    }

    public double getDepotId() {
        return depotId;
    }

    public void setDepotId(double depotId) {
        this.depotId = depotId;
    }

    public double getDepotType() {
        return depotType;
    }

    public void setDepotType(double depotType) {
        this.depotType = depotType;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    /**
     * Accepts any int, including 0 or a negative count; no stock or limit check is made here.
     */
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

    public double getAbandonCoupons() {
        return abandonCoupons;
    }

    public void setAbandonCoupons(double abandonCoupons) {
        this.abandonCoupons = abandonCoupons;
    }

    public double getTotalIntegralValue() {
        return totalIntegralValue;
    }

    public void setTotalIntegralValue(double totalIntegralValue) {
        this.totalIntegralValue = totalIntegralValue;
    }

    public double getPackagesAverage() {
        return packagesAverage;
    }

    public void setPackagesAverage(double packagesAverage) {
        this.packagesAverage = packagesAverage;
    }

    public double getIntegralAverage() {
        return integralAverage;
    }

    public void setIntegralAverage(double integralAverage) {
        this.integralAverage = integralAverage;
    }

    public double getIntegralAverageMoney() {
        return integralAverageMoney;
    }

    public void setIntegralAverageMoney(double integralAverageMoney) {
        this.integralAverageMoney = integralAverageMoney;
    }

    public double getAbandonIntegral() {
        return abandonIntegral;
    }

    public void setAbandonIntegral(double abandonIntegral) {
        this.abandonIntegral = abandonIntegral;
    }

    public double getIntegralOffsetVal() {
        return integralOffsetVal;
    }

    public void setIntegralOffsetVal(double integralOffsetVal) {
        this.integralOffsetVal = integralOffsetVal;
    }

    public double getSalesType() {
        return salesType;
    }

    public void setSalesType(double salesType) {
        this.salesType = salesType;
    }

    public double getSalesMode() {
        return salesMode;
    }

    public void setSalesMode(double salesMode) {
        this.salesMode = salesMode;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    /**
     * Assigns without this. because the parameter name newUser differs from the field name
     * isNewUser, so no shadowing occurs.
     */
    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public boolean isPrize() {
        return prize;
    }

    public void setPrize(boolean prize) {
        this.prize = prize;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(boolean canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }
}
