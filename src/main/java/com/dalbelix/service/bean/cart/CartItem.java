/*
 * Holds one cart line as it is shown to the shopper: its id and type, selection flag, quantity,
 * the Goods that make it up, unit and total prices, separate discount amounts, points, promotion
 * data, stock and purchase limits, and an error code with a message. It has no logic of its own.
 * Every field is read and written through plain accessors, so no total is recomputed when
 * quantity, goodsList or a price changes, and the getters return whatever the caller last stored.
 * Nested objects (goodsList, promotionInfos, retPromotionBean, product) are held by reference, and
 * toString prints every instance field, descending into those objects.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车单品
 */
public class CartItem implements Serializable {
	/**
	 * Fixed serialization id. Keeping it while adding fields lets CartItems serialized earlier
	 * still be read; changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4714230515279199857L;

    // +++++++++购物车项在界面中的统一属性构成,以下属性主要是在显示时使用，请注意修改适用的地方,购物车中每一项显示如下：+++++++++++
    // +【标题】---------------------------------【状态】 +
    // + 【颜色】 = 【数量】       +【 总金额】 +【总市场价】          +
    // + 【金额】 = 【数量】       + 【市场价】         +【折扣】 +
    private String id; // 购物车单品ID，同一模式同样的商品SKU 叠加
    private int cartItemType; // 单品类型
    /**
     * Kept as float while every other price here is a double, so it holds only about seven
     * significant digits.
     */
    private float discountSalePrice = 0; // 专场折扣
    
    /**
     * Starts at 1, so a newly built item counts as selected. The setter stores any int, not only 0
     * or 1.
     */
    private int checkStatus = 1; // 选中状态 0 不选中; 1选中
    private String itemTitle; // 单品名称
    private String itemImageUrl; // 单品图片地址
    /**
     * Starts at 1. The setter accepts zero or negative values and does not compare them with
     * limitBuyCount or inventory.
     */
    private int quantity = 1; // 数量
    /**
     * Has no initializer, so it is null until setGoodsList is called, unlike promotionInfos, which
     * starts as an empty list. Code that loops over it must check for null.
     */
    private List<Goods> goodsList;// 组成单品的商品集合
    
    private double shoppingPrice = 0; // 商城价
    private double marketPrice = 0; // 市场价
    private double basePrice = 0; // 成本价;
    /**
     * Neither price nor totalPrice is derived from the other or from quantity: setting quantity to
     * 3 leaves both as they were.
     */
    private double price = 0; // 成交价(当单品中存在买赠商品时，则将所有成交价的均摊到所有单品的成交价中,含促销活动的金额)
    private double totalPrice = 0; // 当前单品总金额，包含促销活动的金额
    
    // 活动综合折扣= 总市场价-总金额-总折扣-总(运送方式)-总(发行卡类型)
    private double totalDiscountPrice = 0; // 总折扣
    /**
     * No field stores the combined activity discount described above. For example,
     * totalMarketPrice 300, totalPrice 200, totalDiscountPrice 40, this field 10 and
     * cardTotalDiscountPrice 20 give 300 - 200 - 40 - 10 - 20 = 30.
     */
    private double osTotalDiscountPrice = 0; // 各取所需优惠
    private double cardTotalDiscountPrice = 0; // 卡券总优惠
    
    /**
     * Both totals are stored values, not sums taken over goodsList when read, so they stay as set
     * even when goodsList changes.
     */
    private double totalShoppingPrice = 0; // 总商城价 = 单品中价格之和 + 商品中加购包（不含有折扣）
    private double totalMarketPrice = 0; // 总市场价 = 商品中市场价之和 + 商品中加购包（不含有折扣）
    private double saleDiscountPrice = 0;// 方案减价
    
    /**
     * Defaults to true, unlike the other boolean flags here, which all start false.
     */
    private boolean useMemberPrice = true;// 是否使用会员价
    /**
     * Separate from totalIntegralValue below; setting one never updates the other.
     */
    private int totalIntegral = 0;// 总积分
    private int promoType;// 支撑哪种促销方案
    /**
     * Starts as an empty ArrayList rather than null. getPromotionInfos returns this same list, so
     * a caller that adds to it changes this item, and setPromotionInfos(null) makes the getter
     * return null.
     */
    private List<PromotionsInfo> promotionInfos = new ArrayList<PromotionsInfo>();
    /**
     * Starts as a new object, so a non-null value does not show that a gift promotion applies.
     */
    private ReturnGoodsPromotionBean retPromotionBean = new ReturnGoodsPromotionBean();// 如果该品参与促销并判断为满赠则有内容，否则不使用该内容对象
    /**
     * limitBuyCount and inventory both start at 0 and are only stored; nothing in this class
     * checks quantity against either.
     */
    private int limitBuyCount = 0;// 商品限购数
    
    private int inventory = 0;// 商品库存
    /**
     * Starts at 0, which equals CartStatusCode.SUCCESS. The codes in that class are plain ints, so
     * any int is accepted here.
     */
    private int errorCode = 0;
    private String errorMessage;// 错误信息
    private boolean refresh = false;// 是否需要实时刷新
    
    /**
     * The getter is named isSetMoney and the setter setSetMoney, following the JavaBean pattern
     * for a boolean field called setMoney.
     */
    private boolean setMoney = false;// 是否是设置金额
    
    private Product product;// 商品信息
    private boolean prize;// 是否可抽奖
    private boolean fullToGift;// 是否满赠活动加购物品
    /**
     * A separate value from the promoId inside each PromotionsInfo entry; nothing here keeps them
     * in step.
     */
    private String promoId;// 对应赠品优惠券的优惠券包
    private int totalIntegralValue;// 总积分
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public int getCartItemType() {
		return cartItemType;
	}

	public void setCartItemType(int cartItemType) {
		this.cartItemType = cartItemType;
	}

    public float getDiscountSalePrice() {
		return discountSalePrice;
	}

	public void setDiscountSalePrice(float discountSalePrice) {
		this.discountSalePrice = discountSalePrice;
	}

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this item.
     */
    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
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
    
    public boolean isUseMemberPrice() {
        return useMemberPrice;
    }
    
    public void setUseMemberPrice(boolean useMemberPrice) {
        this.useMemberPrice = useMemberPrice;
    }
    
    public int getTotalIntegral() {
        return totalIntegral;
    }
    
    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getPromoType() {
        return promoType;
    }

    public void setPromoType(int promoType) {
        this.promoType = promoType;
    }
    
    public List<PromotionsInfo> getPromotionInfos() {
        return promotionInfos;
    }
    
    public void setPromotionInfos(List<PromotionsInfo> promotionInfos) {
        this.promotionInfos = promotionInfos;
    }
    
    public ReturnGoodsPromotionBean getRetPromotionBean() {
        return retPromotionBean;
    }
    
    /**
     * Accepts null, which replaces the default object created with the field.
     */
    public void setRetPromotionBean(ReturnGoodsPromotionBean retPromotionBean) {
        this.retPromotionBean = retPromotionBean;
    }
    
    public int getLimitBuyCount() {
        return limitBuyCount;
    }
    
    public void setLimitBuyCount(int limitBuyCount) {
        this.limitBuyCount = limitBuyCount;
    }
    
    public int getInventory() {
        return inventory;
    }
    
    public void setInventory(int inventory) {
        this.inventory = inventory;
    }
    
    public int getErrorCode() {
        return errorCode;
    }
    
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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
    
    public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}
	
	public boolean isPrize() {
		return prize;
	}

	public void setPrize(boolean prize) {
		this.prize = prize;
	}
	
	public boolean isFullToGift() {
		return fullToGift;
	}

	public void setFullToGift(boolean fullToGift) {
		this.fullToGift = fullToGift;
	}
	
	// 内部：对应赠品优惠券的优惠券包
    public String getPromoId() {
		return promoId;
	}

	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}
	
	// 内部:总积分
	public int getTotalIntegralValue() {
		return totalIntegralValue;
	}

	public void setTotalIntegralValue(int totalIntegralValue) {
		this.totalIntegralValue = totalIntegralValue;
	}
	
	/**
	 * Prints every instance field in declaration order. goodsList, promotionInfos,
	 * retPromotionBean and product appear through their own toString, so the output grows with the
	 * nested goods.
	 */
	@Override
    public String toString() {
        return "CartItem [id=" + id + ", cartItemType=" + cartItemType 
        		+ ", discountSalePrice=" + discountSalePrice + ", checkStatus=" + checkStatus + ", itemTitle=" + itemTitle
                + ", itemImageUrl=" + itemImageUrl + ", quantity=" + quantity + ", goodsList=" + goodsList
                + ", shoppingPrice=" + shoppingPrice + ", marketPrice=" + marketPrice + ", basePrice=" + basePrice
                + ", price=" + price + ", totalPrice=" + totalPrice + ", totalDiscountPrice=" + totalDiscountPrice
                + ", osTotalDiscountPrice=" + osTotalDiscountPrice + ", cardTotalDiscountPrice=" + cardTotalDiscountPrice
                + ", totalShoppingPrice=" + totalShoppingPrice + ", totalMarketPrice=" + totalMarketPrice
                + ", saleDiscountPrice=" + saleDiscountPrice + ", useMemberPrice=" + useMemberPrice + ", totalIntegral=" + totalIntegral + ", promoType=" + promoType + ", promotionInfos=" + promotionInfos + ", retPromotionBean=" + retPromotionBean
                + ", limitBuyCount=" + limitBuyCount + ", inventory=" + inventory + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + ", refresh=" + refresh + ", setMoney=" + setMoney
                + ", product=" + product + ", prize=" + prize + ", fullToGift=" + fullToGift
                + ", promoId=" + promoId + ", totalIntegralValue=" + totalIntegralValue + "]";
    }
}
