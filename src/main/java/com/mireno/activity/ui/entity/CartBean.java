/*
 * Holds one cart snapshot as a mutable data object: item, promotion, card-package and per-store
 * lists, price and point totals, shipping and packaging switches, and an error message with its
 * flag. No constructor is declared, so a new instance has numbers at 0, booleans false and
 * references null, and setters then fill values in any order. Each getter returns its field as
 * stored and each setter assigns its argument without checks, so nothing is recomputed when
 * another value changes.
 */
package com.mireno.activity.ui.entity;

import java.util.List;
import java.util.Map;

/**
 * Lists and maps are held by reference: a setter keeps the caller's collection and a getter hands
 * back that same object. A change made through either side therefore appears in the bean and in
 * every other holder of that collection.
 */
public class CartBean {
    private List<PromotionInfoBean> promotionInfos;
    /**
     * cartItems and cartItem are two separate fields of the same element type. Writing one leaves
     * the other untouched, so code that fills one and reads the other gets null.
     */
    private List<CartItemBean> cartItems;
    private List<CartItemBean> cartItem;
    private List<CartPromotionItemBean> cartPromotionItem;

    private String storeId;
    /**
     * appId is held as a double although storeId is text, so an id read from here comes back as a
     * floating-point value and needs a cast before use as an integer.
     */
    private double appId;
    /**
     * The money totals from here down are plain doubles set one by one. Nothing in this class ties
     * totalPrice to the other totals or to the item lists, so whoever fills the bean keeps them
     * consistent.
     */
    private double totalShoppingPrice;
    private double totalMarketPrice;
    private double totalDiscountPrice;
    /**
     * The field and its getTotalBasePirce/setTotalBasePirce accessors share this spelling, so any
     * mapping by property name has to use it exactly.
     */
    private double totalBasePirce;
    private double totalPrice;
    private double discountPrice;
    private double osDiscountPrice;
    /**
     * The point figures from here to userUsedOrderIntegralMoney are separate doubles, and userUse
     * is the only boolean among them. A point count and its money value are stored side by side,
     * and neither is computed from the other.
     */
    private double totalIntegral;
    private double packagePrice;
    private double packageMoney;
    private double totalIntegralValue;
    private double totalIntegralMoney;
    private boolean userUse;
    private double userUsedIntegral;
    private double userUsedIntegralMoney;
    private double userUsedOrderIntegral;
    private double userUsedOrderIntegralMoney;


    private UserInfoBean userInfo;

    /**
     * These shipping, coupon and packaging switches start false, so a bean that was never filled
     * reports no free post, no coupon use and no pack support.
     */
    private boolean freePost;
    private boolean goodsFreePost;
    private boolean useCoupon;
    private boolean supportPack;

    /**
     * Cart-level check state. Each CartItemBean keeps its own checkStatus, and setting this one
     * changes no item.
     */
    private int checkStatus;

    /**
     * errorMessage and hasError are set separately: setting a message does not raise the flag, and
     * clearing the flag does not clear the message.
     */
    private String errorMessage;

    private int postFreeDoorsill;

    private StoreInfoBean storeInfoBean;
    private boolean hasError;

    /**
     * Keyed by String and null until set, so a lookup on an unfilled bean fails on the map itself
     * before any key is checked.
     */
    private Map<String, PromoBean> fullToGiftPromoMap;

    private double freePostType; //包邮类型

    //免费赠品数量
    private double giftGoodsNum;
    /**
     * The goods counts here and below are doubles, so a count of 3 reads back as 3.0, and
     * comparing it with an int such as a list size widens the int.
     */
    private double redemptionGoodsNum;

    private double goodsTotalNumber;
    private List<CartPackageBean> cardPackageList;
    private double brandCount;//总品牌数量
    private double autoUsePack;//0：非自动选用，1：自动选用
    /**
     * Per-store groupings of items, held beside the flat item lists. This class does not sync
     * them, so changing one list leaves the others as they were.
     */
    private List<StoreCartItemBean> storeCartItems;


    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public StoreInfoBean getStoreInfoBean() {
        return storeInfoBean;
    }

    public void setStoreInfoBean(StoreInfoBean storeInfoBean) {
        this.storeInfoBean = storeInfoBean;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public double getAppId() {
        return appId;
    }

    public void setAppId(double appId) {
        this.appId = appId;
    }

    public double getTotalShoppingPrice() {
        return totalShoppingPrice;
    }

    public void setTotalShoppingPrice(double totalShoppingPrice) {
        this.totalShoppingPrice = totalShoppingPrice;
    }

    public double getTotalMarketPrice() {
        return totalMarketPrice;
    }

    public void setTotalMarketPrice(double totalMarketPrice) {
        this.totalMarketPrice = totalMarketPrice;
    }

    public double getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(double totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public double getTotalBasePirce() {
        return totalBasePirce;
    }

    public void setTotalBasePirce(double totalBasePirce) {
        this.totalBasePirce = totalBasePirce;
    }

    public double getOsDiscountPrice() {
        return osDiscountPrice;
    }

    public void setOsDiscountPrice(double osDiscountPrice) {
        this.osDiscountPrice = osDiscountPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(double totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public double getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(double packageMoney) {
        this.packageMoney = packageMoney;
    }

    public double getTotalIntegralValue() {
        return totalIntegralValue;
    }

    public void setTotalIntegralValue(double totalIntegralValue) {
        this.totalIntegralValue = totalIntegralValue;
    }

    public double getTotalIntegralMoney() {
        return totalIntegralMoney;
    }

    public void setTotalIntegralMoney(double totalIntegralMoney) {
        this.totalIntegralMoney = totalIntegralMoney;
    }

    public double getUserUsedIntegral() {
        return userUsedIntegral;
    }

    public void setUserUsedIntegral(double userUsedIntegral) {
        this.userUsedIntegral = userUsedIntegral;
    }

    public double getUserUsedIntegralMoney() {
        return userUsedIntegralMoney;
    }

    public void setUserUsedIntegralMoney(double userUsedIntegralMoney) {
        this.userUsedIntegralMoney = userUsedIntegralMoney;
    }

    public double getUserUsedOrderIntegral() {
        return userUsedOrderIntegral;
    }

    public void setUserUsedOrderIntegral(double userUsedOrderIntegral) {
        this.userUsedOrderIntegral = userUsedOrderIntegral;
    }

    public double getUserUsedOrderIntegralMoney() {
        return userUsedOrderIntegralMoney;
    }

    public void setUserUsedOrderIntegralMoney(double userUsedOrderIntegralMoney) {
        this.userUsedOrderIntegralMoney = userUsedOrderIntegralMoney;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries changes
     * this cart's packages.
     */
    public List<CartPackageBean> getCardPackageList() {
        return cardPackageList;
    }

    public void setCardPackageList(List<CartPackageBean> cardPackageList) {
        this.cardPackageList = cardPackageList;
    }

    public double getFreePostType() {
        return freePostType;
    }

    public void setFreePostType(double freePostType) {
        this.freePostType = freePostType;
    }

    public double getGiftGoodsNum() {
        return giftGoodsNum;
    }

    public void setGiftGoodsNum(double giftGoodsNum) {
        this.giftGoodsNum = giftGoodsNum;
    }

    public double getRedemptionGoodsNum() {
        return redemptionGoodsNum;
    }

    public void setRedemptionGoodsNum(double redemptionGoodsNum) {
        this.redemptionGoodsNum = redemptionGoodsNum;
    }

    public double getGoodsTotalNumber() {
        return goodsTotalNumber;
    }

    public void setGoodsTotalNumber(double goodsTotalNumber) {
        this.goodsTotalNumber = goodsTotalNumber;
    }

    public double getBrandCount() {
        return brandCount;
    }

    public void setBrandCount(double brandCount) {
        this.brandCount = brandCount;
    }

    /**
     * Returns the 0/1 mode from the field comment as a double, so test it with == 1 or == 0 rather
     * than as a boolean.
     */
    public double getAutoUsePack() {
        return autoUsePack;
    }

    public void setAutoUsePack(double autoUsePack) {
        this.autoUsePack = autoUsePack;
    }

    public List<PromotionInfoBean> getPromotionInfos() {
        return promotionInfos;
    }

    public void setPromotionInfos(List<PromotionInfoBean> promotionInfos) {
        this.promotionInfos = promotionInfos;
    }

    public List<CartItemBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemBean> cartItems) {
        this.cartItems = cartItems;
    }

    public List<CartItemBean> getCartItem() {
        return cartItem;
    }

    public void setCartItem(List<CartItemBean> cartItem) {
        this.cartItem = cartItem;
    }

    public List<CartPromotionItemBean> getCartPromotionItem() {
        return cartPromotionItem;
    }

    public void setCartPromotionItem(List<CartPromotionItemBean> cartPromotionItem) {
        this.cartPromotionItem = cartPromotionItem;
    }

    public boolean isUserUse() {
        return userUse;
    }

    public void setUserUse(boolean userUse) {
        this.userUse = userUse;
    }

    /**
     * Reads only the flag and does not look at errorMessage, so a message set without
     * setHasError(true) still gives false here.
     */
    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public boolean isFreePost() {
        return freePost;
    }

    public void setFreePost(boolean freePost) {
        this.freePost = freePost;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public boolean isGoodsFreePost() {
        return goodsFreePost;
    }

    public void setGoodsFreePost(boolean goodsFreePost) {
        this.goodsFreePost = goodsFreePost;
    }

    public boolean isSupportPack() {
        return supportPack;
    }

    public void setSupportPack(boolean supportPack) {
        this.supportPack = supportPack;
    }

    public int getPostFreeDoorsill() {
        return postFreeDoorsill;
    }

    public void setPostFreeDoorsill(int postFreeDoorsill) {
        this.postFreeDoorsill = postFreeDoorsill;
    }

    public List<StoreCartItemBean> getStoreCartItems() {
        return storeCartItems;
    }

    public void setStoreCartItems(List<StoreCartItemBean> storeCartItems) {
        this.storeCartItems = storeCartItems;
    }

    public Map<String, PromoBean> getFullToGiftPromoMap() {
        return fullToGiftPromoMap;
    }

    public void setFullToGiftPromoMap(Map<String, PromoBean> fullToGiftPromoMap) {
        this.fullToGiftPromoMap = fullToGiftPromoMap;
    }
}
