/*
 * A plain serializable data holder for one goods record: twenty-one private fields of brand,
 * category, price, sales-count and status data, each with a matching getter and setter. Nothing is
 * checked or derived. Every setter stores its argument as given and every getter returns the
 * stored value, so a fresh instance holds null strings and zero numbers until it is filled.
 * toString renders the whole record for logging. It does not extend BaseProduct, so it carries no
 * product type or extension id.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;

public class BestbuyGoods implements Serializable{
	/**
	 * Fixed stream version id: Java serialization compares it on read, so changing it makes bytes
	 * written under the old value fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -331907726110568430L;
	// 品牌code
	private String brandCode;   
	// 品牌id               
	private String brandId;     
	// 品牌名称         
	private String brandName;   
	// 浏览量                          
	private long browseCount;     
	// 商品的分类id                  
	private String categoryId;  
	// 商品成本价格                  
	private double costPrice;    
	// 商品的一级分类id               
	private String firstCategoryId;
	// 市场价                            
	private double marketPrice;  
	// 月销量                                 
	private long monthSalesCount; 
	// 产品名称
	private String productName;
	// 商品来源                        
	private long productSource;   
	// 商品子条码                             
	private String productSysCode;
	// 商品url                           
	private String productUrl;  
	// 商品保护价                          
	private double protectPrice; 
	// 商品数量                       
	private long qty; 
	// 销售价格                              
	private double salePrice;  
	// 商品状态
	private int saleStatus;     
	// 销量
	private long salesCount;      
	// 销售模式
	private int salesMode;   
	// 周销量
	private long weekSalesCount;     
	// 年销量
	private long yearSalesCount;       
	
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	/**
	 * Identifiers such as brandId, categoryId and firstCategoryId are strings and start as null,
	 * so code comparing them must handle a value that was never set.
	 */
	public String getBrandId() {
		return brandId;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	/**
	 * Counts such as browse, week, month, year and total sales, and qty, are long and start at 0,
	 * so a count that was never set cannot be told apart from a real zero.
	 */
	public long getBrowseCount() {
		return browseCount;
	}
	public void setBrowseCount(long browseCount) {
		this.browseCount = browseCount;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	/**
	 * Cost, market, protect and sale price are held as double, so sums and comparisons on them
	 * carry binary rounding; for example, 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	public double getCostPrice() {
		return costPrice;
	}
	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}
	public String getFirstCategoryId() {
		return firstCategoryId;
	}
	public void setFirstCategoryId(String firstCategoryId) {
		this.firstCategoryId = firstCategoryId;
	}
	public double getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}
	public long getMonthSalesCount() {
		return monthSalesCount;
	}
	public void setMonthSalesCount(long monthSalesCount) {
		this.monthSalesCount = monthSalesCount;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public long getProductSource() {
		return productSource;
	}
	public void setProductSource(long productSource) {
		this.productSource = productSource;
	}
	public String getProductSysCode() {
		return productSysCode;
	}
	public void setProductSysCode(String productSysCode) {
		this.productSysCode = productSysCode;
	}
	public String getProductUrl() {
		return productUrl;
	}
	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}
	public double getProtectPrice() {
		return protectPrice;
	}
	public void setProtectPrice(double protectPrice) {
		this.protectPrice = protectPrice;
	}
	public long getQty() {
		return qty;
	}
	public void setQty(long qty) {
		this.qty = qty;
	}
	public double getSalePrice() {
		return salePrice;
	}
	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}
	/**
	 * saleStatus and salesMode are plain int codes, and the setters check no range, so any int is
	 * accepted and kept.
	 */
	public int getSaleStatus() {
		return saleStatus;
	}
	public void setSaleStatus(int saleStatus) {
		this.saleStatus = saleStatus;
	}
	public long getSalesCount() {
		return salesCount;
	}
	public void setSalesCount(long salesCount) {
		this.salesCount = salesCount;
	}
	public int getSalesMode() {
		return salesMode;
	}
	public void setSalesMode(int salesMode) {
		this.salesMode = salesMode;
	}
	public long getWeekSalesCount() {
		return weekSalesCount;
	}
	public void setWeekSalesCount(long weekSalesCount) {
		this.weekSalesCount = weekSalesCount;
	}
	public long getYearSalesCount() {
		return yearSalesCount;
	}
	public void setYearSalesCount(long yearSalesCount) {
		this.yearSalesCount = yearSalesCount;
	}
	/**
	 * Builds the text by concatenating all twenty-one fields in alphabetical order; null strings
	 * print as the word null, and doubles use Java's default form, for example 12.5, or 1.0E7 for
	 * ten million.
	 */
	@Override
	public String toString() {
		return "BestbuyGoods [brandCode=" + brandCode + ", brandId=" + brandId
				+ ", brandName=" + brandName + ", browseCount=" + browseCount
				+ ", categoryId=" + categoryId + ", costPrice=" + costPrice
				+ ", firstCategoryId=" + firstCategoryId + ", marketPrice="
				+ marketPrice + ", monthSalesCount=" + monthSalesCount
				+ ", productName=" + productName + ", productSource="
				+ productSource + ", productSysCode=" + productSysCode
				+ ", productUrl=" + productUrl + ", protectPrice="
				+ protectPrice + ", qty=" + qty + ", salePrice=" + salePrice
				+ ", saleStatus=" + saleStatus + ", salesCount=" + salesCount
				+ ", salesMode=" + salesMode + ", weekSalesCount="
				+ weekSalesCount + ", yearSalesCount=" + yearSalesCount + "]";
	}
	
}
