/*
 * Carries what one product detail view needs: brand and channel identity, product codes and texts,
 * and a set of prices (cost, market, sales range, member tiers, discount range). It also holds
 * promotion opt-out flags, stock, status, return policy, the nested colour/size attributes, the
 * gallery and the template. It is a plain mutable holder: every getter returns its field and every
 * setter overwrites it, with no validation and no derived values. The coded int fields therefore
 * accept any number, and unset fields keep the Java defaults of 0, false or null. Instances sit as
 * the product info of the goods info results in this package.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 * 
 */
public class ProductDetails implements Serializable {

	/**
	 * Fixed serialization version; changing it stops earlier serialized copies from deserializing.
	 */
	private static final long serialVersionUID = -3430632004896256861L;

	/**
	 * 品牌ID
	 */
	private int brandId;

	/**
	 * 品牌名称
	 */
	private String brandName;
	/**
	 * 品牌code
	 */
	private String brandCode;

	/**
	 * 商品渠道code
	 */
	private String channelCode;
	/**
	 * 商品渠道名称
	 */
	private String channelName;

	/**
	 * 成本价格
	 */
	private double costPrice;

	/**
	 * 关键字
	 */
	private String keywords;

	/**
	 * 市场价
	 */
	private double marketPrice = 0;
	/**
	 * 米雅价
	 */
	private double maxSalesPrice = 0;
	/**
	 * 米雅价最小值
	 */
	private double minSalesPrice = 0;
	/**
	 * 商品代码
	 */
	private String productCode;

	/**
	 * 商品货号
	 */
	private String productSysCode;
	/**
	 * 商品名称
	 */
	private String productName;
	/**
	 * 商品描述
	 */
	private String productRemark;
	/**
	 * 商品链接
	 */
	private String productUrl;
	/**
	 * 销售模式
	 */
	private int salesMode;

	/**
	 * 销售价
	 */
	private double salesPrice;

	/**
	 * 商品简码
	 */
	private String productBrief;
	/**
	 * 商品颜色、尺码信息
	 */
	private ColorsListOrSizesList saleAttrList;
	/**
	 * 商品相册
	 */
	private List<ProductGallery> galleryList;
	/**
	 * 商品库存
	 */
	private int stockNum;
	/** SVIP销售价 */
	private double svipSalePrice;
	/** VIP销售价 */
	private double vipSalePrice;

	/**
	 * 商品是否有效1-有效 0-无效
	 */
	private int status;

	/** 不参与折扣 1是 0否 */
	private int abandonDiscounts;
	/** 不参与优惠券 1是 0否 */
	private int abandonPackages;
	/** 不参与积分 1是 0否 */
	private int abandonIntegral;

	/**
	 * 不参与优惠券类型 0:12种活动拒绝使用优惠卷 1:拒绝使用所有优惠卷
	 */
	private int activityType;

	/**
	 * 商品最小折后价
	 */
	private double minDiscountPrice;

	/**
	 * Upper end of the discount price range; nothing here keeps it at or above minDiscountPrice.
	 */
	private double maxDiscountPrice;

	/**
	 * 商品详情暗纹是否必填
	 */
	private boolean isRequired;

	/**
	 * 退换货信息: 0无法退换货 1可退货不可换货 2可退换货
	 */
	private int returnExchangeGoods;

	/**
	 * Held as one GoodsMobilePrice object; stays null until setEachSidePrice is called.
	 */
	private GoodsMobilePrice eachSidePrice;
	
	/**
	 * 商品详情模版
	 */
	private String detailTemplate;

	public int getAbandonDiscounts() {
		return abandonDiscounts;
	}

	/**
	 * Stores any int; the 1/0 meaning in the field comment is not checked here, and the same holds
	 * for the other two opt-out setters.
	 */
	public void setAbandonDiscounts(int abandonDiscounts) {
		this.abandonDiscounts = abandonDiscounts;
	}

	public int getAbandonIntegral() {
		return abandonIntegral;
	}

	public void setAbandonIntegral(int abandonIntegral) {
		this.abandonIntegral = abandonIntegral;
	}

	public int getAbandonPackages() {
		return abandonPackages;
	}

	public void setAbandonPackages(int abandonPackages) {
		this.abandonPackages = abandonPackages;
	}

	/**
	 * Plain int id, 0 when never set, so an unset brand cannot be told apart from an id of 0.
	 */
	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public double getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * The explicit = 0 initialisers on the market and sales price fields give the same 0.0 that
	 * Java would assign anyway.
	 */
	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public double getMaxSalesPrice() {
		return maxSalesPrice;
	}

	/**
	 * No ordering with minSalesPrice is enforced; setting only the maximum leaves the minimum at
	 * 0.0.
	 */
	public void setMaxSalesPrice(double maxSalesPrice) {
		this.maxSalesPrice = maxSalesPrice;
	}

	public double getMinSalesPrice() {
		return minSalesPrice;
	}

	public void setMinSalesPrice(double minSalesPrice) {
		this.minSalesPrice = minSalesPrice;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductSysCode() {
		return productSysCode;
	}

	public void setProductSysCode(String productSysCode) {
		this.productSysCode = productSysCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductRemark() {
		return productRemark;
	}

	public void setProductRemark(String productRemark) {
		this.productRemark = productRemark;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public int getSalesMode() {
		return salesMode;
	}

	public void setSalesMode(int salesMode) {
		this.salesMode = salesMode;
	}

	public double getSalesPrice() {
		return salesPrice;
	}

	public void setSalesPrice(double salesPrice) {
		this.salesPrice = salesPrice;
	}

	public String getProductBrief() {
		return productBrief;
	}

	public void setProductBrief(String productBrief) {
		this.productBrief = productBrief;
	}

	/**
	 * Returns the stored reference, so changes made to it affect this object.
	 */
	public ColorsListOrSizesList getSaleAttrList() {
		return saleAttrList;
	}

	public void setSaleAttrList(ColorsListOrSizesList saleAttrList) {
		this.saleAttrList = saleAttrList;
	}

	public List<ProductGallery> getGalleryList() {
		return galleryList;
	}

	/**
	 * Keeps the given list itself, not a copy; a caller that later adds to its list changes this
	 * product's gallery too.
	 */
	public void setGalleryList(List<ProductGallery> galleryList) {
		this.galleryList = galleryList;
	}

	/**
	 * Product-level stock count, a separate field from the stockNum held in each colour and size
	 * option.
	 */
	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	/**
	 * Member-tier prices default to 0.0 when not set.
	 */
	public double getSvipSalePrice() {
		return svipSalePrice;
	}

	public void setSvipSalePrice(double svipSalePrice) {
		this.svipSalePrice = svipSalePrice;
	}

	public double getVipSalePrice() {
		return vipSalePrice;
	}

	public void setVipSalePrice(double vipSalePrice) {
		this.vipSalePrice = vipSalePrice;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Accepts any int, not only the documented 1 and 0.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public double getMinDiscountPrice() {
		return minDiscountPrice;
	}

	public void setMinDiscountPrice(double minDiscountPrice) {
		this.minDiscountPrice = minDiscountPrice;
	}

	public double getMaxDiscountPrice() {
		return maxDiscountPrice;
	}

	public void setMaxDiscountPrice(double maxDiscountPrice) {
		this.maxDiscountPrice = maxDiscountPrice;
	}

	public int getActivityType() {
		return activityType;
	}

	/**
	 * No check that the value is one of the two documented codes.
	 */
	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	/**
	 * Boolean accessors named isRequired/setRequired give the JavaBeans property name required,
	 * not isRequired, for bean-based mappers.
	 */
	public boolean isRequired() {
		return isRequired;
	}

	public void setRequired(boolean isRequired) {
		this.isRequired = isRequired;
	}

	public int getReturnExchangeGoods() {
		return returnExchangeGoods;
	}

	/**
	 * Any int is stored; only 0, 1 and 2 have a documented meaning.
	 */
	public void setReturnExchangeGoods(int returnExchangeGoods) {
		this.returnExchangeGoods = returnExchangeGoods;
	}

	public GoodsMobilePrice getEachSidePrice() {
		return eachSidePrice;
	}

	public void setEachSidePrice(GoodsMobilePrice eachSidePrice) {
		this.eachSidePrice = eachSidePrice;
	}

	public String getDetailTemplate() {
		return detailTemplate;
	}

	/**
	 * Stored as given; passing null clears the template.
	 */
	public void setDetailTemplate(String detailTemplate) {
		this.detailTemplate = detailTemplate;
	}

}
