/*
 * Describes one cart line as a mutable data object: id and display text, type codes, check state
 * and stock, unit and total prices with their discounts, points, a purchase limit, promotion
 * flags, linked product and promotion data, and a goods list. Every accessor reads or writes one
 * field directly with no validation, so totals are not recomputed when price or quantity changes.
 * References start null and numbers at 0 until a setter runs, and lists are held by reference.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * The boolean accessors follow the is/set bean pattern, so the field isNewUser is reached through
 * isNewUser() and setNewUser(), which names the property newUser. The int isFree keeps its name
 * through getIsFree() and setIsFree().
 */
public class CartItemBean {

    //私有属性错误代码
    private int errorCode;

    private String id;
    private String itemTitle;
    private String itemImageUrl;
    private String invalidGoodsStoreId;
    /**
     * Both type codes are doubles, so a code of 2 reads back as 2.0. A switch cannot take a
     * double, so branching on them needs if-comparisons or a cast.
     */
    private double cartItemType;
    private double promoType;
    private int checkStatus;//商品复选框状态
    //库存数量
    private int inventory;
    private double price;//商品单价
    /**
     * Quantity is a double while inventory is an int, so a stock check compares across types, and
     * a fractional quantity can be stored without complaint.
     */
    private double quantity;//商品数量

    private double shoppingPrice;//商品售价
    private double marketPrice;//商品原价
    private double basePrice;
    /**
     * The line totals and discount amounts from here down are independent doubles. Nothing here
     * derives totalPrice from price and quantity, so they change only through their own setters.
     */
    private double totalPrice;
    private double totalDiscountPrice;
    private double osTotalDiscountPrice;
    private double cardTotalDiscountPrice;
    private double totalShoppingPrice;
    private double totalMarketPrice;
    private double saleDiscountPrice;

    private double totalIntegral;
    private double totalIntegralValue;

    /**
     * The purchase limit is a double and is not compared with quantity anywhere in this class.
     */
    private double limitBuyCount;
    private double discountSalePrice;
    private boolean useMemberPrice;
    private boolean isNewUser;//是否是新用户商品

    private boolean fullToGift;//是否满减送商品

    /**
     * The linked product and promotion data stay null until set, and promotionInfos is kept as the
     * list passed in.
     */
    private ProductBean product;
    private List<PromotionInfoBean> promotionInfos;
    private RetPromotionBean retPromotionBean;

    /**
     * Three plain flags. The accessors for setMoney are setSetMoney and isSetMoney, following the
     * boolean bean pattern.
     */
    private boolean prize;
    private boolean refresh;
    private boolean setMoney;
    private List<GoodBean> goodsList;
    /**
     * isFree is an int, so values other than 0 and 1 can be stored. freeNum is a separate count
     * that this class does not check against quantity.
     */
    private int isFree; //满赠是否是免费赠品：0-否；1-是；
    private int freeNum;//满赠免费赠品的数量

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getInvalidGoodsStoreId() {
        return invalidGoodsStoreId;
    }

    public void setInvalidGoodsStoreId(String invalidGoodsStoreId) {
        this.invalidGoodsStoreId = invalidGoodsStoreId;
    }

    public double getCartItemType() {
        return cartItemType;
    }

    public void setCartItemType(double cartItemType) {
        this.cartItemType = cartItemType;
    }

    public double getPromoType() {
        return promoType;
    }

    public void setPromoType(double promoType) {
        this.promoType = promoType;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Returns the stored double. An int count needs a cast, which drops any fraction; for example,
     * 2.5 becomes 2.
     */
    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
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

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(double totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public double getOsTotalDiscountPrice() {
        return osTotalDiscountPrice;
    }

    public void setOsTotalDiscountPrice(double osTotalDiscountPrice) {
        this.osTotalDiscountPrice = osTotalDiscountPrice;
    }

    public double getCardTotalDiscountPrice() {
        return cardTotalDiscountPrice;
    }

    public void setCardTotalDiscountPrice(double cardTotalDiscountPrice) {
        this.cardTotalDiscountPrice = cardTotalDiscountPrice;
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

    public double getSaleDiscountPrice() {
        return saleDiscountPrice;
    }

    public void setSaleDiscountPrice(double saleDiscountPrice) {
        this.saleDiscountPrice = saleDiscountPrice;
    }

    public double getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(double totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public double getTotalIntegralValue() {
        return totalIntegralValue;
    }

    public void setTotalIntegralValue(double totalIntegralValue) {
        this.totalIntegralValue = totalIntegralValue;
    }

    public double getLimitBuyCount() {
        return limitBuyCount;
    }

    public void setLimitBuyCount(double limitBuyCount) {
        this.limitBuyCount = limitBuyCount;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public double getDiscountSalePrice() {
        return discountSalePrice;
    }

    public void setDiscountSalePrice(double discountSalePrice) {
        this.discountSalePrice = discountSalePrice;
    }

    public boolean isUseMemberPrice() {
        return useMemberPrice;
    }

    public void setUseMemberPrice(boolean useMemberPrice) {
        this.useMemberPrice = useMemberPrice;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    /**
     * Writes the isNewUser field; the parameter is named newUser to match the bean property name.
     */
    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public boolean isFullToGift() {
        return fullToGift;
    }

    public void setFullToGift(boolean fullToGift) {
        this.fullToGift = fullToGift;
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

    public boolean isSetMoney() {
        return setMoney;
    }

    public void setSetMoney(boolean setMoney) {
        this.setMoney = setMoney;
    }


    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<PromotionInfoBean> getPromotionInfos() {
        return promotionInfos;
    }

    public void setPromotionInfos(List<PromotionInfoBean> promotionInfos) {
        this.promotionInfos = promotionInfos;
    }

    public RetPromotionBean getRetPromotionBean() {
        return retPromotionBean;
    }

    public void setRetPromotionBean(RetPromotionBean retPromotionBean) {
        this.retPromotionBean = retPromotionBean;
    }


    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Returns the raw 0/1 value as an int, not a boolean, so test it with == 1.
     */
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
