/*
 * Carries the totals and state of a whole shopping bag: the user, cart entries keyed by string,
 * item counts, original, discounted, package and payable amounts, shipping fee, store balance,
 * points used and available, coupon flags and an error message. Each accessor only stores or
 * returns its own field, so no total is checked against cartMap or against another total. Whoever
 * fills the bean must keep these values consistent. Unset numbers read 0, booleans read false and
 * references read null.
 */
package com.mireno.activity.ui.entity;

import java.util.Map;

public class ShoppingResultBean {
    /**
     * Held by reference: getUserInfo returns the same object that was passed to setUserInfo, or
     * null if none was set.
     */
    private UserInfoBean userInfo;//用户基本信息对象
    /**
     * The map is assigned as given, not copied, so entries changed through the map returned by
     * getCartMap are seen by every holder of this bean. It is null, not empty, until setCartMap
     * runs.
     */
    private Map<String,CartBean> cartMap;//购物车数据
    /**
     * totalGoodsNumber and totalGoodsCount below are separate fields with separate setters.
     * Setting one leaves the other unchanged, so readers must use the one their producer fills.
     */
    private int totalGoodsNumber;//购物袋商品数量
    private double totalShoppingPrice;//购物袋原价
    private double totalPrice;//购物袋总价
    private int checkStatus;//商品在库状态
    /**
     * A time held in an int with no unit or conversion applied here; the default 0 cannot be told
     * apart from a value explicitly set to 0.
     */
    private int lastRefreashCartTime;//上次刷新购物车时间
    /**
     * These int flags accept any value, and this class interprets none of them.
     */
    private int ifRefreashCartFlag;//是否刷新购物车
    private int hasHiTaoGoods;//是否有嗨淘商品
    /**
     * Distinct from totaldiscountPrice below, whose accessors getTotaldiscountPrice and
     * setTotaldiscountPrice differ from these only in the case of one letter.
     */
    private double discountPrice;//优惠金额
    private boolean flashFlag;
    /**
     * hasError and errorMessage are set independently. errorMessage may be null while hasError is
     * true, or the reverse, so read the flag rather than testing the message.
     */
    private boolean hasError;//是否有过期商品和已失效商品
    private boolean useCoupon;//是否使用优惠券
    private String errorMessage;//错误信息返回
    /**
     * No check keeps useStoreAmount at or below totalStoreAmount; both simply hold what was set.
     */
    private double totalStoreAmount;//门店可用的品类余额
    private double useStoreAmount;//已抵扣的品类余额
    /**
     * Each money total is independent. For example, totalPayAmount is not derived from
     * totalBasePrice minus totaldiscountPrice, so all of them must be set together.
     */
    private double totalShippingFee;//折合邮费
    private int abandonPackages;//免邮券
    private double totalBasePrice;//合计金额
    private double totalOsDiscountPrice;//折后合计
    private double totalPackagePrice;//包装费合计 total_package_price
    private double totaldiscountPrice;//总优惠金额
    /**
     * Points money amounts are doubles while the point counts below are ints. No rate links them
     * in this class, so turning, say, 500 points into money happens outside it.
     */
    private double totalIntegralMoney;//积分折金额 整单可用
    private double userUsedIntegralMoney;//用户已用积分折金额
    private double userUsedOrderIntegralMoney;//用户已用积分折金额 整单
    /**
     * Point counts are plain ints, and userUsedIntegral is never compared with
     * totalUserAvailableIntegral here.
     */
    private int totalIntegralValue;//积分价格
    private int userUsedIntegral;//用户已用积分数
    private int userUsedOrderIntegral;//积分数可达到整单 以及部分商品不同积分数
    private int abandonPostFree;//使用的包邮券
    /**
     * Null until set. abandonPostFree is set separately, so a nonzero count of used coupons does
     * not mean a card number is present.
     */
    private String usedFreeCardNo;//使用的包邮券券号
    private int totalUserAvailableIntegral;//用户可用积分数
    private int totalIntegral; //商品可用积分数
    private double totalPackageMoney;//包装总价
    private int totalGoodsCount;//购物袋商品数量
    private int appId;//appId 

    /**
     * Held by reference and null unless setTradeSupportValue is called.
     */
    private TradeSupportValue tradeSupportValue;
    private double bgCoin;//黄金蛋

    public TradeSupportValue getTradeSupportValue() {
        return tradeSupportValue;
    }

    public void setTradeSupportValue(TradeSupportValue tradeSupportValue) {
        this.tradeSupportValue = tradeSupportValue;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getUsedFreeCardNo() {
        return usedFreeCardNo;
    }

    public void setUsedFreeCardNo(String usedFreeCardNo) {
        this.usedFreeCardNo = usedFreeCardNo;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getTotalUserAvailableIntegral() {
        return totalUserAvailableIntegral;
    }

    public void setTotalUserAvailableIntegral(int totalUserAvailableIntegral) {
        this.totalUserAvailableIntegral = totalUserAvailableIntegral;
    }

    public int getAbandonPackages() {
        return abandonPackages;
    }

    public void setAbandonPackages(int abandonPackages) {
        this.abandonPackages = abandonPackages;
    }

    public int getAbandonPostFree() {
        return abandonPostFree;
    }

    public void setAbandonPostFree(int abandonPostFree) {
        this.abandonPostFree = abandonPostFree;
    }

    public int getUserUsedOrderIntegral() {
        return userUsedOrderIntegral;
    }

    public void setUserUsedOrderIntegral(int userUsedOrderIntegral) {
        this.userUsedOrderIntegral = userUsedOrderIntegral;
    }

    public int getTotalIntegralValue() {
        return totalIntegralValue;
    }

    public void setTotalIntegralValue(int totalIntegralValue) {
        this.totalIntegralValue = totalIntegralValue;
    }

    public int getUserUsedIntegral() {
        return userUsedIntegral;
    }

    public void setUserUsedIntegral(int userUsedIntegral) {
        this.userUsedIntegral = userUsedIntegral;
    }

    public int getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    public void setTotalGoodsNumber(int totalGoodsNumber) {
        this.totalGoodsNumber = totalGoodsNumber;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getLastRefreashCartTime() {
        return lastRefreashCartTime;
    }

    public void setLastRefreashCartTime(int lastRefreashCartTime) {
        this.lastRefreashCartTime = lastRefreashCartTime;
    }

    public int getIfRefreashCartFlag() {
        return ifRefreashCartFlag;
    }

    public void setIfRefreashCartFlag(int ifRefreashCartFlag) {
        this.ifRefreashCartFlag = ifRefreashCartFlag;
    }

    public int getHasHiTaoGoods() {
        return hasHiTaoGoods;
    }

    public void setHasHiTaoGoods(int hasHiTaoGoods) {
        this.hasHiTaoGoods = hasHiTaoGoods;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public boolean isFlashFlag() {
        return flashFlag;
    }

    public void setFlashFlag(boolean flashFlag) {
        this.flashFlag = flashFlag;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public double getTotalShoppingPrice() {
        return totalShoppingPrice;
    }

    public void setTotalShoppingPrice(double totalShoppingPrice) {
        this.totalShoppingPrice = totalShoppingPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getUserUsedOrderIntegralMoney() {
        return userUsedOrderIntegralMoney;
    }

    public void setUserUsedOrderIntegralMoney(double userUsedOrderIntegralMoney) {
        this.userUsedOrderIntegralMoney = userUsedOrderIntegralMoney;
    }

    public double getTotalIntegralMoney() {
        return totalIntegralMoney;
    }

    public void setTotalIntegralMoney(double totalIntegralMoney) {
        this.totalIntegralMoney = totalIntegralMoney;
    }

    public double getUserUsedIntegralMoney() {
        return userUsedIntegralMoney;
    }

    public void setUserUsedIntegralMoney(double userUsedIntegralMoney) {
        this.userUsedIntegralMoney = userUsedIntegralMoney;
    }

    public double getTotaldiscountPrice() {
        return totaldiscountPrice;
    }

    public void setTotaldiscountPrice(double totaldiscountPrice) {
        this.totaldiscountPrice = totaldiscountPrice;
    }

    public double getTotalPackagePrice() {
        return totalPackagePrice;
    }

    public void setTotalPackagePrice(double totalPackagePrice) {
        this.totalPackagePrice = totalPackagePrice;
    }

    public double getTotalOsDiscountPrice() {
        return totalOsDiscountPrice;
    }

    public void setTotalOsDiscountPrice(double totalOsDiscountPrice) {
        this.totalOsDiscountPrice = totalOsDiscountPrice;
    }

    public double getTotalBasePrice() {
        return totalBasePrice;
    }

    public void setTotalBasePrice(double totalBasePrice) {
        this.totalBasePrice = totalBasePrice;
    }

    public double getTotalPackageMoney() {
        return totalPackageMoney;
    }

    public void setTotalPackageMoney(double totalPackageMoney) {
        this.totalPackageMoney = totalPackageMoney;
    }

    public double getTotalStoreAmount() {
        return totalStoreAmount;
    }

    public void setTotalStoreAmount(double totalStoreAmount) {
        this.totalStoreAmount = totalStoreAmount;
    }

    public double getUseStoreAmount() {
        return useStoreAmount;
    }

    public void setUseStoreAmount(double useStoreAmount) {
        this.useStoreAmount = useStoreAmount;
    }

    public double getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(double totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    /**
     * Declared after its accessors. Java lets methods use a field declared later in the class, so
     * this position has no effect on behaviour.
     */
    private double totalPayAmount;//应支付

    public double getTotalShippingFee() {
        return totalShippingFee;
    }

    public void setTotalShippingFee(double totalShippingFee) {
        this.totalShippingFee = totalShippingFee;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public Map<String, CartBean> getCartMap() {
        return cartMap;
    }

    public void setCartMap(Map<String, CartBean> cartMap) {
        this.cartMap = cartMap;
    }

    public int getTotalGoodsCount() {
        return totalGoodsCount;
    }

    public void setTotalGoodsCount(int totalGoodsCount) {
        this.totalGoodsCount = totalGoodsCount;
    }

    public double getBgCoin() {
        return bgCoin;
    }

    public void setBgCoin(double bgCoin) {
        this.bgCoin = bgCoin;
    }
}
