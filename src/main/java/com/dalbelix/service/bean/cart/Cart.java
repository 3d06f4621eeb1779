/*
 * Holds the cart state for one shop as a serializable bean: its item lines, removed items,
 * promotion entries, gifts, redemption goods and card coupons, plus price, count and integral
 * totals with error and status flags. The class computes nothing. Other code fills the lists and
 * writes the totals through the setters, and each getter hands back the stored value or the live
 * collection. Most collections start as empty lists or maps, but cardFreeList and
 * fullToGiftPromoMap start as null. CartInfo holds Cart objects as the values of its cartMap.
 */
package com.dalbelix.service.bean.cart;

import com.talnetra.bg.bean.member.MCardCoupon;
import com.talnetra.bg.bean.order.FreePostCardBean;
import com.talnetra.bg.bean.user.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车信息（单个商铺）
 *
 */
public class Cart implements Serializable {

	/**
	 * Fixed stream version id. Serializing a Cart also writes every referenced list, map and bean,
	 * so each element type must itself be Serializable or ObjectOutputStream throws
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = -1841755635239662931L;
	/**
	 * 商城id
	 */
	private int appId;
	
	/**
	* 商铺的品牌数
	*/
	private int brandCount;
	
	/**
	 * 购物车每个商品明细
	 */
	private List<CartItem> cartItem = new ArrayList<CartItem>();
	
	/**
	 * 购物车中的促销项
	 */
    private List<CartPromotionItem> cartPromotionItem = new ArrayList<CartPromotionItem>();
	
	/**
	 * 检查购物车商城是否可以和其他商城合并成一个订单提交
	 **/
	private int checkStatus = 1;
	
	/**
	 * 购物车中被移除的商品
	 */
	private List<CartItem> delCartItems = new ArrayList<CartItem>();
	
	/**
	 * 购物车促销折扣
	 */
	private double discountPrice = 0D;
	
	/**
	 * 商铺错误信息
	 */
	private String errorMessage;
	
	// 是否免邮
	private boolean freePost = false;
	
	/**
	 * 购物车商品总计
	 */
	private int goodsTotalNumber = 0;
	
	/**
	 * 购物车里面的数据是否能正常使用
	 */
	private boolean hasError = false;
	
	/**
	 * 购物车中赠品的数量
	 */
	private int giftGoodsNum;
	
	/**
	 * 购物车中换购商品的包
	 */
	private Map<String, List<RedemptionProduct>> mapRedemptionProduct = new HashMap<String, List<RedemptionProduct>>();
	
	/**
	 * 购物车OS折扣
	 */
	private double osDiscountPrice = 0D;
	
	/**
	 * 购物车中包的金额
	 */
	private double packageMoney = 0D;
	
	/**
	 * 购物车折扣包的金额
	 */
	private double packagePrice = 0D;
	
	/**
	 * 购物车参加活动情况
	 */
	private List<PromotionsInfo> promotionInfos = new ArrayList<PromotionsInfo>();
	
	/**
	 * 商铺赠品列表
	 */
	private List<GiftProduct> reGifts = new ArrayList<GiftProduct>();
	
	/**
	 * 商铺加价购商品
	 */
	private List<RedemptionProduct> reRedempotions = new ArrayList<RedemptionProduct>();
	
	/**
	 * 购物车中有多少件换购的商品
	 */
	private int redemptionGoodsNum;
	
	/**
	 * 商铺id
	 */
	private String storeId;
	
	/**
	 * 商铺信息
	 */
	private StoreInfo storeInfoBean;
	
	/**
	 * 商城是否支持包装
	 */
	private boolean supportPack = true;
	
	/**
	 * 购物车总金额
	 */
	private double totalBasePirce = 0D;
	
	/**
	 * 购物车总折扣金额
	 */
	private double totalDiscountPrice = 0D;
	
	/**
	 * 购物车商品总共获得的积分
	 */
	private int totalIntegral = 0;
	
	
	/**
	 * 购物车按使用积分换商品的总金额
	 */
	private int totalIntegralMoney;
	
	
	/**
	 * 购物车中能使用的积分
	 */
	private int totalIntegralValue;
	
	/**
	 * 购物商城原来总金额
	 */
	private double totalMarketPrice = 0D;
	
	/**
	 * 购物车金额
	 */
	private double totalPrice = 0D;
	
	/**
	 * 购物车中的商品总金额
	 */
	private double totalShoppingPrice = 0D;
	
	
	/**
	 *  用户的信息
	 */
	private UserInfo userInfo;
	
	/**
	 * 用户使用到的积分
	 */
	private int userUsedIntegralMoney;
	
	/**
	 * 购物车的卡券列表
	 */
	private List<MCardCoupon> cardPackageList = new ArrayList<MCardCoupon>();
		
	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public int getBrandCount() {
		return brandCount;
	}

	public void setBrandCount(int brandCount) {
		this.brandCount = brandCount;
	}

	/**
	 * storeInfoBean and userInfo start null and are only references; the setters keep the caller's
	 * object, so later changes to that object show through this cart.
	 */
	public StoreInfo getStoreInfoBean() {
		return storeInfoBean;
	}

	public void setStoreInfoBean(StoreInfo storeInfoBean) {
		this.storeInfoBean = storeInfoBean;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Each money total here is a double that starts at 0 and is only stored, never recomputed from
	 * cartItem; after the items change, the totals keep their old values until someone sets them
	 * again.
	 */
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

	/**
	 * Integral counts and totalIntegralMoney are int, unlike the double money totals; storing a
	 * double in them needs a cast that drops the fraction, so 12.9 becomes 12.
	 */
	public int getTotalIntegral() {
		return totalIntegral;
	}

	public void setTotalIntegral(int totalIntegral) {
		this.totalIntegral = totalIntegral;
	}
	public double getPackageMoney() {
		return packageMoney;
	}

	public void setPackageMoney(double packageMoney) {
		this.packageMoney = packageMoney;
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

	/**
	 * checkStatus starts at 1, not 0, so a cart whose status was never set reads the same as one
	 * set to 1; CartInfo uses the same default.
	 */
	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}
	
	/**
	 * Collection getters return the live list, not a copy, so adding to the result changes this
	 * cart; the setters keep the caller's list, and passing null replaces the empty default with
	 * null.
	 */
	public List<MCardCoupon> getCardPackageList() {
		return cardPackageList;
	}

	public void setCardPackageList(List<MCardCoupon> cardPackageList) {
		this.cardPackageList = cardPackageList;
	}

	public List<PromotionsInfo> getPromotionInfos() {
		return promotionInfos;
	}
	public void setPromotionInfos(List<PromotionsInfo> promotionInfos) {
		this.promotionInfos = promotionInfos;
	}
	/**
	 * cartItem and delCartItems are independent lists that this class never links, so the same
	 * CartItem can sit in both unless the calling code prevents it.
	 */
	public List<CartItem> getCartItem() {
		return cartItem;
	}
	public void setCartItem(List<CartItem> cartItem) {
		this.cartItem = cartItem;
	}
	/**
	 * freePost defaults to false, while freePostType, freePostCard and cardFreeList below have no
	 * initializer and read as 0, null and null until they are set.
	 */
	public boolean isFreePost() {
		return freePost;
	}
	public void setFreePost(boolean freePost) {
		this.freePost = freePost;
	}
	private int freePostType;
	// 免邮卡
	private String freePostCard;
	
	/**
	 * Unlike the other lists in this class, cardFreeList starts null, so getCardFreeList can
	 * return null and callers must check before iterating.
	 */
	private List<FreePostCardBean> cardFreeList;
	
	public int getFreePostType() {
		return freePostType;
	}
	public void setFreePostType(int freePostType) {
		this.freePostType = freePostType;
	}
	public String getFreePostCard() {
		return freePostCard;
	}
	public void setFreePostCard(String freePostCard) {
		this.freePostCard = freePostCard;
	}
	public List<FreePostCardBean> getCardFreeList() {
		return cardFreeList;
	}
	public void setCardFreeList(List<FreePostCardBean> cardFreeList) {
		this.cardFreeList = cardFreeList;
	}
	public List<CartItem> getDelCartItems() {
		return delCartItems;
	}

	public void setDelCartItems(List<CartItem> delCartItems) {
		this.delCartItems = delCartItems;
	}
	
	/**
	 * 商城错误信息判断
	 * @return
	 */
	public boolean isHasError() {
		// hasError and errorMessage are set independently, so a cart can report hasError true with
		// a null message, or carry a message while hasError stays false.
		return hasError;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}
	
	/**
	 * 商城错误信息
	 * @return
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	/**
	 * 是否支持包装
	 * @return
	 */
	public boolean isSupportPack() {
		return supportPack;
	}
	public void setSupportPack(boolean supportPack) {
		this.supportPack = supportPack;
	}
	public List<GiftProduct> getReGifts() {
		return reGifts;
	}

	public void setReGifts(List<GiftProduct> reGifts) {
		this.reGifts = reGifts;
	}

	public List<RedemptionProduct> getReRedempotions() {
		return reRedempotions;
	}

	public void setReRedempotions(List<RedemptionProduct> reRedempotions) {
		this.reRedempotions = reRedempotions;
	}
	
	/**
	 * Redemption goods can be held both as a flat list in reRedempotions and grouped by String key
	 * in this HashMap; the class keeps no link between the two, and the map gives no iteration
	 * order.
	 */
	public Map<String, List<RedemptionProduct>> getMapRedemptionProduct() {
		return mapRedemptionProduct;
	}

	public void setMapRedemptionProduct(Map<String, List<RedemptionProduct>> mapRedemptionProduct) {
		this.mapRedemptionProduct = mapRedemptionProduct;
	}
	
	/**
	 * goodsTotalNumber, giftGoodsNum and redemptionGoodsNum are stored counts that are not derived
	 * from list sizes, so each keeps whatever value was last set.
	 */
	public int getGoodsTotalNumber() {
		return goodsTotalNumber;
	}

	public void setGoodsTotalNumber(int goodsTotalNumber) {
		this.goodsTotalNumber = goodsTotalNumber;
	}

	public int getGiftGoodsNum() {
		return giftGoodsNum;
	}

	public void setGiftGoodsNum(int giftGoodsNum) {
		this.giftGoodsNum = giftGoodsNum;
	}

	public int getRedemptionGoodsNum() {
		return redemptionGoodsNum;
	}

	public void setRedemptionGoodsNum(int redemptionGoodsNum) {
		this.redemptionGoodsNum = redemptionGoodsNum;
	}

	public List<CartPromotionItem> getCartPromotionItem() {
		return cartPromotionItem;
	}
	public void setCartPromotionItem(List<CartPromotionItem> cartPromotionItem) {
		this.cartPromotionItem = cartPromotionItem;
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
	
	/**
	 * Starts null, unlike mapRedemptionProduct, so getFullToGiftPromoMap returns null until a map
	 * is set, and calling get or put on that result throws NullPointerException.
	 */
	private Map<String, PromotionsInfo> fullToGiftPromoMap;

	public Map<String, PromotionsInfo> getFullToGiftPromoMap() {
		return fullToGiftPromoMap;
	}

	public void setFullToGiftPromoMap(Map<String, PromotionsInfo> fullToGiftPromoMap) {
		this.fullToGiftPromoMap = fullToGiftPromoMap;
	}

	public void setTotalIntegralValue(int totalIntegralValue) {
		this.totalIntegralValue = totalIntegralValue;
	}

	public int getUserUsedIntegralMoney() {
		return userUsedIntegralMoney;
	}

	public void setUserUsedIntegralMoney(int userUsedIntegralMoney) {
		this.userUsedIntegralMoney = userUsedIntegralMoney;
	}

	/**
	 * Concatenates the fields and calls toString on each nested list, map and bean, so the text
	 * grows with the cart's contents; freePostType, freePostCard, cardFreeList and
	 * fullToGiftPromoMap are left out.
	 */
	@Override
	public String toString() {
		return "Cart [appId=" + appId + ", brandCount=" + brandCount
				+ ", cartItem=" + cartItem + ", cartPromotionItem="
				+ cartPromotionItem + ", checkStatus=" + checkStatus
				+ ", delCartItems=" + delCartItems + ", discountPrice="
				+ discountPrice + ", errorMessage=" + errorMessage
				+ ", freePost=" + freePost + ", giftGoodsNum=" + giftGoodsNum
				+ ", goodsTotalNumber=" + goodsTotalNumber + ", hasError="
				+ hasError + ", mapRedemptionProduct=" + mapRedemptionProduct
				+ ", osDiscountPrice=" + osDiscountPrice + ", packageMoney="
				+ packageMoney + ", packagePrice=" + packagePrice
				+ ", promotionInfos=" + promotionInfos + ", reGifts=" + reGifts
				+ ", reRedempotions=" + reRedempotions
				+ ", redemptionGoodsNum=" + redemptionGoodsNum + ", storeId="
				+ storeId + ", storeInfoBean=" + storeInfoBean
				+ ", supportPack=" + supportPack + ", totalBasePirce="
				+ totalBasePirce + ", totalDiscountPrice=" + totalDiscountPrice
				+ ", totalIntegral=" + totalIntegral + ", totalIntegralMoney="
				+ totalIntegralMoney + ", totalIntegralValue="
				+ totalIntegralValue + ", totalMarketPrice=" + totalMarketPrice
				+ ", totalPrice=" + totalPrice + ", totalShoppingPrice="
				+ totalShoppingPrice + ", userInfo=" + userInfo
				+ ", userUsedIntegralMoney=" + userUsedIntegralMoney + ", cardPackageList="
				+ cardPackageList + "]";
	}	

}
