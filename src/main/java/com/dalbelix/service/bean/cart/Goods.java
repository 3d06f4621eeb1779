/*
 * Holds one piece of goods inside a cart line: identifiers and SKU strings, category and brand,
 * two sale attributes each stored as a code plus a display name, four independent prices, stock,
 * depot, count, averaged coupon and points shares, and flags for gift promotions. Like CartItem it
 * only stores values, and no price or total is derived from another field. A Goods can carry
 * further Goods in mainGiftGoods, so gift goods hang beneath their main goods as a tree. Both list
 * fields start as empty ArrayLists rather than null.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public  class Goods implements Serializable{
	/**
	 * Fixed serialization id; keeping it across field changes keeps older serialized Goods
	 * readable.
	 */
	private static final long serialVersionUID = 7626680365554768941L;
	private int ruleVersion = 0;
	/**
	 * Stored per goods. CartItem keeps its own totalShoppingPrice, and neither is summed from the
	 * other.
	 */
	private double totalShoppingPrice = 0; // 总商城价 = 单品中价格之和 + 商品中加购包（不含有折扣）
	private int productId; // 商品ID
	private String goodsSn; // 商品号
	private String goodsName; // 商品名称
	/**
	 * skuSn and productSku are two unrelated string fields; setting one does not fill or check the
	 * other.
	 */
	private String skuSn; // SKU号，用户ID + 商品ID + 状态 + goodsSn
	private String productSku; // SKU号
	private String productSysCode; //商品系统编码
	private int categoryId; // 分类ID
	private String brandCode; // 品牌码
	/**
	 * Each sale attribute is split into a code and a display name with independent setters, so a
	 * caller changing the code must also set the matching name.
	 */
	private String saleAttr1ValueCode; // 目前对应色彩ID
	private String saleAttr1Value; // 目前对应颜色名称
	private String saleAttr2ValueCode; // 目前对应尺码ID
	private String saleAttr2Value; // 目前对应尺码名称
	private String imageUrl; // 商品图片读取路径标识码
	/**
	 * shoppingPrice, marketPrice, price and salesPrice all start at 0 and never affect each other.
	 */
	private double shoppingPrice = 0; // 商城价
	private double marketPrice = 0; // 市场价
	private double price = 0;// 成交价
	private double salesPrice = 0;// 促销价
	private int goodsInventory;// 库存
	/**
	 * Not derived from price and goodsNum: with price 30 and goodsNum 2, this stays 0 until
	 * setTotalPrice is called.
	 */
	private double totalPrice = 0; // 当前商品总价
	/**
	 * The getter returns this list itself, so callers can add attributes in place; the setter may
	 * replace it with null.
	 */
	private List<GoodsAttrs> goodAttrList = new ArrayList<GoodsAttrs>();// 商品属性
	private boolean refresh = false;// 是否需要实时刷新
	/**
	 * Set separately from giftGoodsType, where 1 also marks a main goods; this class does not keep
	 * the two consistent.
	 */
	private boolean mainGoods = false;// 是否包含此商品
	private boolean prize = false;// 是否可抽奖
	/**
	 * abandonPackages and abandonIntegral are whole counts, while packagesAverage and
	 * integralAverage below are doubles; nothing here computes the averages from the counts.
	 */
	private int abandonPackages = 0;// 放弃礼券
	private int abandonIntegral = 0;// 放弃积分
	/**
	 * toString prints this list through each element's toString, which prints that element's own
	 * list in turn, so a Goods placed in its own chain would recurse until StackOverflowError.
	 */
	private List<Goods> mainGiftGoods =new ArrayList<Goods>();// 主商品满赠赠品
	/**
	 * Stored as an int; the setter accepts any value, not only 0 to 3.
	 */
	private int giftGoodsType = 0;// 满赠活动加购物品的商品类型为:["2"赠品、"3"加价购、 "1"主商品]，默认为"0"(非此活动商品)
	/**
	 * depotId and depotType both start at 0 and are plain ints; no mapping to an enum is done in
	 * this class.
	 */
	private int depotId = 0; // 仓库
	private int depotType = 0;// 仓库类型(对应Enum DepotType)
	/**
	 * Starts at 0, whereas CartItem.quantity starts at 1.
	 */
	private int goodsNum = 0;// 商品数量
	private double packagesAverage = 0;// 平均礼券
	private double integralAverage = 0;// 平均积分
	
    public int getRuleVersion() {
		return ruleVersion;
	}

	public void setRuleVersion(int ruleVersion) {
		this.ruleVersion = ruleVersion;
	}

    public double getTotalShoppingPrice() {
		return totalShoppingPrice;
	}

	public void setTotalShoppingPrice(double totalShoppingPrice) {
		this.totalShoppingPrice = totalShoppingPrice;
	}
	
    public int getProductId() {
        return productId;
    }
    
    public void setProductId(int productId) {
        this.productId = productId;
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
    
    public String getProductSysCode() {
		return productSysCode;
	}
    
	public void setProductSysCode(String productSysCode) {
		this.productSysCode = productSysCode;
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
    
    public List<GoodsAttrs> getGoodAttrList() {
        return goodAttrList;
    }
    
    public void setGoodAttrList(List<GoodsAttrs> goodAttrList) {
        this.goodAttrList = goodAttrList;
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
    
    /**
     * Returns the live list, so gift goods can be added to a main goods in place.
     */
    public List<Goods> getMainGiftGoods() {
    	return mainGiftGoods;
    }
    
    public void setMainGiftGoods(List<Goods> mainGiftGoods) {
    	this.mainGiftGoods = mainGiftGoods;
    }
    
    public int getGiftGoodsType() {
    	return this.giftGoodsType;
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
	
	public double getPackagesAverage() {
		return packagesAverage;
	}

	public void setPackagesAverage(double packagesAverage) {
		this.packagesAverage = packagesAverage;
	}
	
	public boolean isPrize() {
		return prize;
	}

	public void setPrize(boolean prize) {
		this.prize = prize;
	}
    
	public double getIntegralAverage() {
		return integralAverage;
	}

	public void setIntegralAverage(double integralAverage) {
		this.integralAverage = integralAverage;
	}

	public int getAbandonPackages() {
        return abandonPackages;
    }
    
    public void setAbandonPackages(int abandonPackages) {
        this.abandonPackages = abandonPackages;
    }
    
    public int getAbandonIntegral() {
        return abandonIntegral;
    }
    
    public void setAbandonIntegral(int abandonIntegral) {
        this.abandonIntegral = abandonIntegral;
    }

	/**
	 * Lists most fields but leaves out productSysCode, prize, abandonPackages, abandonIntegral,
	 * packagesAverage and integralAverage, so output built from this string will not show them.
	 */
	@Override
    public String toString() {
        return "Goods [ruleVersion=" + ruleVersion + ", totalShoppingPrice=" + totalShoppingPrice + ", productId=" + productId
                + ", goodsSn=" + goodsSn + ", goodsName=" + goodsName + ", skuSn=" + skuSn
                + ", productSku=" + productSku + ", categoryId=" + categoryId + ", brandCode=" + brandCode
                + ", saleAttr1ValueCode=" + saleAttr1ValueCode + ", saleAttr1Value=" + saleAttr1Value + ", saleAttr2ValueCode=" + saleAttr2ValueCode
                + ", saleAttr2Value=" + saleAttr2Value + ", imageUrl=" + imageUrl + ", shoppingPrice="
                + shoppingPrice + ", marketPrice=" + marketPrice + ", price=" + price
                + ", salesPrice=" + salesPrice + ", goodsInventory=" + goodsInventory
                + ", totalPrice=" + totalPrice + ", goodAttrList=" + goodAttrList + ", refresh=" + refresh
                + ", mainGoods=" + mainGoods + ", mainGiftGoods=" + mainGiftGoods
                + ", giftGoodsType=" + giftGoodsType + ", depotId=" + depotId + ", depotType=" + depotType + ", goodsNum=" + goodsNum + "]";
    }
}
