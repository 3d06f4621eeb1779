/*
 * Category entry with ids, a parent link, display name, crumb, icons, ad-mark strings, sort order,
 * status and timestamps, all held as plain get/set pairs. The same type also serves for level-two
 * and level-three entries in Level23Classify. Nothing validates or links the values: parentId is
 * just an int and no lookup resolves it.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;

public class Level1Classify implements Serializable {
	
	private static final long serialVersionUID = -2441864863884460079L;

	private String bdAdMark;
	/**
	 * Held as a String here, unlike the int brandId on SingleGoodsSuit, so comparing the two needs
	 * a conversion.
	 */
	private String brandId;
	private int categoryMarkRed;
	private int channelType;
	/**
	 * Stored as raw longs; this class applies no unit or conversion.
	 */
	private long createTime;
	private String crumb;
	private String icon;
	private int id;
	private String imgAdMark;
	/**
	 * Ints default to 0 when not set, so an entry without a parent reads parentId 0, the same as
	 * an explicit 0.
	 */
	private int parentId;
	private String productCategoryId;
	private String siteCateName;
	private String siteSex;
	private String siteUrl;
	
	/**
	 * Kept as a String rather than a number, so a pixel value is carried in whatever text form it
	 * arrives.
	 */
	private String imgPx; //像素大小
	private int sort;
	private int status;
	private long updateTime;
	private String wordAdMark;
	
	public String getBdAdMark() {
		return bdAdMark;
	}
	public void setBdAdMark(String bdAdMark) {
		this.bdAdMark = bdAdMark;
	}
	
	public String getImgPx() {
		return imgPx;
	}
	public void setImgPx(String imgPx) {
		this.imgPx = imgPx;
	}
	public String getBrandId() {
		return brandId;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public int getCategoryMarkRed() {
		return categoryMarkRed;
	}
	public void setCategoryMarkRed(int categoryMarkRed) {
		this.categoryMarkRed = categoryMarkRed;
	}
	public int getChannelType() {
		return channelType;
	}
	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public String getCrumb() {
		return crumb;
	}
	public void setCrumb(String crumb) {
		this.crumb = crumb;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getImgAdMark() {
		return imgAdMark;
	}
	public void setImgAdMark(String imgAdMark) {
		this.imgAdMark = imgAdMark;
	}
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public String getProductCategoryId() {
		return productCategoryId;
	}
	public void setProductCategoryId(String productCategoryId) {
		this.productCategoryId = productCategoryId;
	}
	public String getSiteCateName() {
		return siteCateName;
	}
	public void setSiteCateName(String siteCateName) {
		this.siteCateName = siteCateName;
	}
	public String getSiteSex() {
		return siteSex;
	}
	public void setSiteSex(String siteSex) {
		this.siteSex = siteSex;
	}
	public String getSiteUrl() {
		return siteUrl;
	}
	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	public String getWordAdMark() {
		return wordAdMark;
	}
	public void setWordAdMark(String wordAdMark) {
		this.wordAdMark = wordAdMark;
	}
	
	@Override
	public String toString() {
		// Lists imgPx after parentId instead of in declaration order; every field is included, and
		// null fields print as "null".
		return "Level1Classify [bdAdMark=" + bdAdMark + ", brandId=" + brandId + ", categoryMarkRed=" + categoryMarkRed + ", channelType=" + channelType + ", createTime=" + createTime + ", crumb=" + crumb + ", icon=" + icon + ", id=" + id + ", imgAdMark=" + imgAdMark + ", parentId=" + parentId + ", imgPx=" + imgPx + ", productCategoryId=" + productCategoryId + ", siteCateName=" + siteCateName + ", siteSex=" + siteSex + ", siteUrl=" + siteUrl + ", sort=" + sort + ", status=" + status + ", updateTime=" + updateTime + ", wordAdMark=" + wordAdMark + "]";
	}



}
