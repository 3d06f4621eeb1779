/*
 * Holds the whole cart across shops. cartMap keeps one Cart per String key, and this bean keeps
 * whole-cart totals for prices, discounts, packaging, goods count and integral use, plus an error
 * flag and message and the requesting user. Like Cart, it only stores values. Nothing here sums
 * the Carts, so whatever builds a CartInfo must fill each total itself. Integral counts are ints,
 * while the amounts of money paid with integral are doubles.
 */
package com.dalbelix.service.bean.cart;

import com.talnetra.bg.bean.user.UserInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * 购物车信息，整个购物车的整合信息
 *
 */
public class CartInfo implements Serializable{
	
	/**
	 * Fixed stream version id; serializing a CartInfo also writes cartMap and every Cart in it, so
	 * all of them must serialize for the write to succeed.
	 */
	private static final long serialVersionUID = 8159327221096340365L;
	/**
	 * 商城id
	 */
	private int appId;
	
	/**
	 *  每个商铺对应一个Cart对象
	 */
	private Map<String, Cart> cartMap;
	
	/**
	 * 购物车的状态，表示是否可以合并多个商铺提交成一个订单   
	 */
	private int checkStatus = 1;
	
	/**
	 * 购物车错误信息
	 */
	private String errorMessage;
	
	/**
	 * 购物车的数据是否合法
	 */
	private boolean hasError = false;
	
	/**
	 * 购物车价格总计
	 */
	private double totalBasePrice = 0D;
	
	/**
	 * 购物车商品数目
	 */
	private int totalGoodsNumber = 0;
	
	/**
	 * 购物车商品总共获得的积分
	 */
	private int totalIntegral = 0;
	
	/**
	 * 购物车能使用的OS折扣
	 */
	private double totalOsDiscountPrice = 0D;
	
	/**
	 * 购物车包装费用之和
	 */
	private double totalPackageMoney = 0D;
	
	/**
	 * 购物车能使用的包装折扣
	 */
	private double totalPackagePrice = 0D;
	
	/**
	 * 购物车应付总金额
	 */
	private double totalPrice = 0D;
	
	/**
	 * 购物车购买商品总金额
	 */
	private double totalShoppingPrice = 0D;
	
	/**
	 * 请求过来的用户信息
	 */
	private UserInfo userInfo;
	
	/**
	 * 用户可用的积分总数
	 */
	private int totalUserAvailableIntegral;
	
	/**
	 * 购物车能使用的折扣总金额
	 */
	private double totaldiscountPrice = 0D;
	
	/**
	 * 用户使用到的积分
	 */
	private int userUsedIntegral;
	
	/**
	 * 使用积分额 
	 */
	private double userUsedIntegralMoney;
	
	/**
	 * 用户使用到的订单积分
	 */
	private int userUsedOrderIntegral;
	
	/**
	 * 使用订单积分额 
	 */
	private double userUsedOrderIntegralMoney;
	
	/**
	 * 积分兑换的金额
	 */
	private int totalIntegralMoney;
	
	/**
	 * 积分总额
	 */
	private int totalIntegralValue;
	
	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public double getTotalShoppingPrice() {
		return totalShoppingPrice;
	}

	public void setTotalShoppingPrice(double totalShoppingPrice) {
		this.totalShoppingPrice = totalShoppingPrice;
	}

	/**
	 * These totals are stored doubles, not sums over cartMap; if a Cart changes its own totals,
	 * this object keeps the old values until its setters are called again.
	 */
	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public int getTotalIntegral() {
		return totalIntegral;
	}

	public void setTotalIntegral(int totalIntegral) {
		this.totalIntegral = totalIntegral;
	}

	public int getTotalGoodsNumber() {
		return totalGoodsNumber;
	}

	public void setTotalGoodsNumber(int totalGoodsNumber) {
		this.totalGoodsNumber = totalGoodsNumber;
	}

	/**
	 * cartMap has no initializer, so it stays null until setCartMap is called; the getter returns
	 * the stored map itself, so changes made through it change this CartInfo.
	 */
	public Map<String, Cart> getCartMap() {
		return cartMap;
	}

	public void setCartMap(Map<String, Cart> cartMap) {
		this.cartMap = cartMap;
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

	/**
	 * 购物车错误信息判断
	 * @return
	 */
	public boolean isHasError() {
		// This flag is separate from each Cart's own hasError and this class never reads the
		// carts, so it stays false, even if a Cart reports an error, until it is set here.
		return hasError;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}
	
	/**
	 * 购物车错误信息
	 * @return
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}
	
	public int getTotalIntegralMoney() {
		return totalIntegralMoney;
	}

	public void setTotalIntegralMoney(int totalIntegralMoney) {
		this.totalIntegralMoney = totalIntegralMoney;
	}

	public int getTotalIntegralValue() {
		return totalIntegralValue;
	}

	public void setTotalIntegralValue(int totalIntegralValue) {
		this.totalIntegralValue = totalIntegralValue;
	}

	public int getTotalUserAvailableIntegral() {
		return totalUserAvailableIntegral;
	}

	public void setTotalUserAvailableIntegral(int totalUserAvailableIntegral) {
		this.totalUserAvailableIntegral = totalUserAvailableIntegral;
	}

	public int getUserUsedIntegral() {
		return userUsedIntegral;
	}

	public void setUserUsedIntegral(int userUsedIntegral) {
		this.userUsedIntegral = userUsedIntegral;
	}

	/**
	 * userUsedIntegralMoney is a double here but an int in Cart, so copying it into a Cart needs a
	 * cast that drops the fraction; for example, 3.75 becomes 3.
	 */
	public double getUserUsedIntegralMoney() {
		return userUsedIntegralMoney;
	}

	public void setUserUsedIntegralMoney(double userUsedIntegralMoney) {
		this.userUsedIntegralMoney = userUsedIntegralMoney;
	}
	
	public int getUserUsedOrderIntegral() {
		return userUsedOrderIntegral;
	}

	public void setUserUsedOrderIntegral(int userUsedOrderIntegral) {
		this.userUsedOrderIntegral = userUsedOrderIntegral;
	}

	public double getUserUsedOrderIntegralMoney() {
		return userUsedOrderIntegralMoney;
	}

	public void setUserUsedOrderIntegralMoney(double userUsedOrderIntegralMoney) {
		this.userUsedOrderIntegralMoney = userUsedOrderIntegralMoney;
	}

	/**
	 * Lists all twenty-two fields in alphabetical order; cartMap prints through the stored map's
	 * toString, which calls Cart.toString on each value, so the output includes every item of
	 * every shop.
	 */
	@Override
	public String toString() {
		return "CartInfo [appId=" + appId + ", cartMap=" + cartMap
				+ ", checkStatus=" + checkStatus + ", errorMessage="
				+ errorMessage + ", hasError=" + hasError + ", totalBasePrice="
				+ totalBasePrice + ", totalGoodsNumber=" + totalGoodsNumber
				+ ", totalIntegral=" + totalIntegral + ", totalIntegralMoney="
				+ totalIntegralMoney + ", totalIntegralValue="
				+ totalIntegralValue + ", totalOsDiscountPrice="
				+ totalOsDiscountPrice + ", totalPackageMoney="
				+ totalPackageMoney + ", totalPackagePrice="
				+ totalPackagePrice + ", totalPrice=" + totalPrice
				+ ", totalShoppingPrice=" + totalShoppingPrice
				+ ", totalUserAvailableIntegral=" + totalUserAvailableIntegral
				+ ", totaldiscountPrice=" + totaldiscountPrice + ", userInfo="
				+ userInfo + ", userUsedIntegral=" + userUsedIntegral
				+ ", userUsedIntegralMoney=" + userUsedIntegralMoney
				+ ", userUsedOrderIntegral=" + userUsedOrderIntegral
				+ ", userUsedOrderIntegralMoney=" + userUsedOrderIntegralMoney
				+ "]";
	}

}
