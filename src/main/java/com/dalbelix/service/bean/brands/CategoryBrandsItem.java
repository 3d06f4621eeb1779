package com.dalbelix.service.bean.brands;

import java.io.Serializable;

/**
 * Plain brand record; no setter checks, trims or derives anything, so values are kept exactly as
 * given.
 */
public class CategoryBrandsItem implements Serializable {
	/**
	 * Fixed stream identity for Java serialization; changing it breaks reading items serialized
	 * under the old value.
	 */
	private static final long serialVersionUID = -3337583751033558747L;
	private String brandCode;
	/**
	 * The int fields brandId, brandMark, sort and status read 0 when never set, so an absent value
	 * cannot be told apart from a real zero. The String fields read null instead.
	 */
	private int brandId;
	private int brandMark;
	private String brandName;
	private String brief;
	private String cname;
	private String ename;
	private String firstLetter;
	/**
	 * imageBigUrl and imageUrl are stored separately; setting one never fills in or changes the
	 * other.
	 */
	private String imageBigUrl;
	private String imageUrl;
	private String packageUrl;
	private String promotionPlan;
	private String remark;
	private int sort;
	private int status;
	private String superiority;
	private String tagUrl;

	/**
	 * @return the brandCode
	 */
	public String getBrandCode() {
		return brandCode;
	}

	/**
	 * @param brandCode
	 *            the brandCode to set
	 */
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	/**
	 * @return the brandId
	 */
	public int getBrandId() {
		return brandId;
	}

	/**
	 * @param brandId
	 *            the brandId to set
	 */
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	/**
	 * @return the brandMark
	 */
	public int getBrandMark() {
		return brandMark;
	}

	/**
	 * @param brandMark
	 *            the brandMark to set
	 */
	public void setBrandMark(int brandMark) {
		this.brandMark = brandMark;
	}

	/**
	 * @return the brandName
	 */
	public String getBrandName() {
		return brandName;
	}

	/**
	 * @param brandName
	 *            the brandName to set
	 */
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * @return the brief
	 */
	public String getBrief() {
		return brief;
	}

	/**
	 * @param brief
	 *            the brief to set
	 */
	public void setBrief(String brief) {
		this.brief = brief;
	}

	/**
	 * @return the cname
	 */
	public String getCname() {
		return cname;
	}

	/**
	 * @param cname
	 *            the cname to set
	 */
	public void setCname(String cname) {
		this.cname = cname;
	}

	/**
	 * @return the ename
	 */
	public String getEname() {
		return ename;
	}

	/**
	 * @param ename
	 *            the ename to set
	 */
	public void setEname(String ename) {
		this.ename = ename;
	}

	/**
	 * @return the firstLetter
	 */
	public String getFirstLetter() {
		return firstLetter;
	}

	/**
	 * @param firstLetter
	 *            the firstLetter to set
	 */
	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	/**
	 * @return the imageBigUrl
	 */
	public String getImageBigUrl() {
		return imageBigUrl;
	}

	/**
	 * @param imageBigUrl
	 *            the imageBigUrl to set
	 */
	public void setImageBigUrl(String imageBigUrl) {
		this.imageBigUrl = imageBigUrl;
	}

	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * @param imageUrl
	 *            the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * @return the packageUrl
	 */
	public String getPackageUrl() {
		return packageUrl;
	}

	/**
	 * @param packageUrl
	 *            the packageUrl to set
	 */
	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}

	/**
	 * @return the promotionPlan
	 */
	public String getPromotionPlan() {
		return promotionPlan;
	}

	/**
	 * @param promotionPlan
	 *            the promotionPlan to set
	 */
	public void setPromotionPlan(String promotionPlan) {
		this.promotionPlan = promotionPlan;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the sort
	 */
	public int getSort() {
		return sort;
	}

	/**
	 * @param sort
	 *            the sort to set
	 */
	public void setSort(int sort) {
		this.sort = sort;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return the superiority
	 */
	public String getSuperiority() {
		return superiority;
	}

	/**
	 * @param superiority
	 *            the superiority to set
	 */
	public void setSuperiority(String superiority) {
		this.superiority = superiority;
	}

	/**
	 * @return the tagUrl
	 */
	public String getTagUrl() {
		return tagUrl;
	}

	/**
	 * @param tagUrl
	 *            the tagUrl to set
	 */
	public void setTagUrl(String tagUrl) {
		this.tagUrl = tagUrl;
	}

	@Override
	public String toString() {
		// Prints the label BrandsItem, not CategoryBrandsItem, so log lines for this type start
		// with that prefix. Every field is included, null ones as "null".
		return "BrandsItem [brandCode=" + brandCode + ", brandId=" + brandId
				+ ", brandMark=" + brandMark + ", brandName=" + brandName
				+ ", brief=" + brief + ", cname=" + cname + ", ename=" + ename
				+ ", firstLetter=" + firstLetter + ", imageBigUrl="
				+ imageBigUrl + ", imageUrl=" + imageUrl + ", packageUrl="
				+ packageUrl + ", promotionPlan=" + promotionPlan + ", remark="
				+ remark + ", sort=" + sort + ", status=" + status
				+ ", superiority=" + superiority + ", tagUrl=" + tagUrl + "]";
	}
}
