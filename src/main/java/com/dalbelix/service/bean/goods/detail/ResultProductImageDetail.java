/*
 * Serializable result holding a product's image-detail data. It covers brand fields, the product
 * name, codes and links, the market price, size chart fields, a category list and two string-keyed
 * maps of attributes and image lists. It is a passive holder: each getter returns its field and
 * each setter replaces it. The collections therefore come back as the same references that were
 * set, and unset fields are null or 0.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 *	获取商品图片
 * 
 */
public class ResultProductImageDetail  implements Serializable {

	/**
	 * Fixed serialization version; altering it stops older serialized copies from loading.
	 */
	private static final long serialVersionUID = 1272546440049596990L;
	
	    /**
	     * Int brand id; 0 when never set, which looks the same as a real id of 0.
	     */
	    private int brandId; 
    /**
     * 品牌信息
     */
	    private String brandInfo; 
	    private String brandName;
	    private String brandUrl; //品牌链接
	    
	    private List<ProductImageDetailCategories> categories;
	    /**
	     * Map.get on a key with no entry returns null, so a lookup must handle both a null map and
	     * a missing key.
	     */
	    private Map<String, ProductImageDetailGoodsAttrs> goodsAttrs ; //以ext1 ,ext2...  为key
	    /**
	     * Each key maps to a whole list, so one key can carry several image entries.
	     */
	    private Map<String, List<ProductImageDetailImages>> images ; //以ext1 ,ext2...  为key
	    
	    /**
	     * Kept as double; 0.0 when not set.
	     */
	    private double marketPrice;  //市场价格
	    private String modelCard; //模特信息 Ext2
	    private String productName ;
	    private String productSysCode; //商品货号
	    private String productUrl; //商品链接地址
	    
	    private String salePoint; //产品所属属性
	    
	    private String sizePicture; //尺码说明
	    private String sizeTable; //尺码表展示图片地址
	    
		public int getBrandId() {
			return brandId;
		}
		public void setBrandId(int brandId) {
			this.brandId = brandId;
		}
		public String getBrandInfo() {
			return brandInfo;
		}
		public void setBrandInfo(String brandInfo) {
			this.brandInfo = brandInfo;
		}
		public String getBrandName() {
			return brandName;
		}
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public String getBrandUrl() {
			return brandUrl;
		}
		public void setBrandUrl(String brandUrl) {
			this.brandUrl = brandUrl;
		}
		public List<ProductImageDetailCategories> getCategories() {
			return categories;
		}
		public void setCategories(List<ProductImageDetailCategories> categories) {
			this.categories = categories;
		}
		public Map<String, ProductImageDetailGoodsAttrs> getGoodsAttrs() {
			return goodsAttrs;
		}
		/**
		 * Keeps the given map reference, not a copy.
		 */
		public void setGoodsAttrs(Map<String, ProductImageDetailGoodsAttrs> goodsAttrs) {
			this.goodsAttrs = goodsAttrs;
		}
		/**
		 * Returns the stored map itself; edits through it change this object.
		 */
		public Map<String, List<ProductImageDetailImages>> getImages() {
			return images;
		}
		public void setImages(Map<String, List<ProductImageDetailImages>> images) {
			this.images = images;
		}
		public double getMarketPrice() {
			return marketPrice;
		}
		public void setMarketPrice(double marketPrice) {
			this.marketPrice = marketPrice;
		}
		public String getModelCard() {
			return modelCard;
		}
		public void setModelCard(String modelCard) {
			this.modelCard = modelCard;
		}
		public String getProductName() {
			return productName;
		}
		public void setProductName(String productName) {
			this.productName = productName;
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
		public String getSalePoint() {
			return salePoint;
		}
		public void setSalePoint(String salePoint) {
			this.salePoint = salePoint;
		}
		public String getSizePicture() {
			return sizePicture;
		}
		public void setSizePicture(String sizePicture) {
			this.sizePicture = sizePicture;
		}
		public String getSizeTable() {
			return sizeTable;
		}
		public void setSizeTable(String sizeTable) {
			this.sizeTable = sizeTable;
		}  
		
	    
	    
}
