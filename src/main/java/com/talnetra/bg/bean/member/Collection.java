/*
 * Serializable entry in a user's list of collected products. It holds the product id, name, image,
 * prices as text, owner uid, status, type, add time, a new-item tag and stock, plus a checked flag
 * and a current page. Equality and hashing go by collectProductId alone, so in sets and maps two
 * entries with the same product id count as one whatever their other fields hold.
 */
package com.talnetra.bg.bean.member;

import java.io.Serializable;

public class Collection implements Serializable{
	private static final long serialVersionUID = -302845844244924891L;
	private String collectProductId;
	private String collectProductName;
	private String collectProductImg;
	private String collectProductSaleprice;
	private String collectProductMarketprice;
	private String collectUid;
	private int collectProductStatus;
	private int collectType;
	private String addTimeStr;
	private String collectId;
	
	private String collectNewTag;
	
	private boolean checked;
	
	/**
	 * Stored on each item, and it plays no part in equality or hashing.
	 */
	private int currentPage;
	
	private int stock;
	public int getStock() {
		return stock;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getCollectProductSaleprice() {
		return collectProductSaleprice;
	}
	public void setCollectProductSaleprice(String collectProductSaleprice) {
		this.collectProductSaleprice = collectProductSaleprice;
	}
	public String getCollectProductImg() {
		return collectProductImg;
	}
	public void setCollectProductImg(String collectProductImg) {
		this.collectProductImg = collectProductImg;
	}
	public String getCollectProductMarketprice() {
		return collectProductMarketprice;
	}
	public void setCollectProductMarketprice(String collectProductMarketprice) {
		this.collectProductMarketprice = collectProductMarketprice;
	}

	public int getCollectProductStatus() {
		return collectProductStatus;
	}
	public void setCollectProductStatus(int collectProductStatus) {
		this.collectProductStatus = collectProductStatus;
	}
	public int getCollectType() {
		return collectType;
	}
	public void setCollectType(int collectType) {
		this.collectType = collectType;
	}
	public String getCollectUid() {
		return collectUid;
	}
	public void setCollectUid(String collectUid) {
		this.collectUid = collectUid;
	}
	public String getCollectProductName() {
		return collectProductName;
	}
	public void setCollectProductName(String collectProductName) {
		this.collectProductName = collectProductName;
	}
	public String getCollectProductId() {
		return collectProductId;
	}
	public void setCollectProductId(String collectProductId) {
		this.collectProductId = collectProductId;
	}
	public String getAddTimeStr() {
		return addTimeStr;
	}
	public void setAddTimeStr(String addTimeStr) {
		this.addTimeStr = addTimeStr;
	}
	public String getCollectId() {
		return collectId;
	}
	public void setCollectId(String collectId) {
		this.collectId = collectId;
	}
	/**
	 * getOllectNewTag/setOllectNewTag and getCollectNewTag/setCollectNewTag are two accessor pairs
	 * over the same collectNewTag field, so a write through either pair shows up through both.
	 */
	public String getOllectNewTag() {
		return collectNewTag;
	}
	public void setOllectNewTag(String ollectNewTag) {
		this.collectNewTag = ollectNewTag;
	}
	public String getCollectNewTag() {
		return collectNewTag;
	}
	public void setCollectNewTag(String collectNewTag) {
		this.collectNewTag = collectNewTag;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	
	@Override
	public boolean equals(Object obj) {
		// A reference to the same object returns true before any field is read.
		if(obj == this){
			return true;
		}
		// instanceof already rejects null, so a null or non-Collection argument falls through to
		// false.
		if(obj != null && obj instanceof Collection){
			Collection collection = (Collection) obj;
			// Only the product ids are compared, and prices, status, checked, stock and add time
			// are ignored. For example, two entries for product id A with different add times are
			// equal.
			return (collection.getCollectProductId().equals(this.getCollectProductId()));
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// A null id hashes to 0, and otherwise the id's own string hash is used, which keeps it in
		// step with equals since both look only at the id.
		return collectProductId == null ? 0 : collectProductId.hashCode();
	}
	
}
