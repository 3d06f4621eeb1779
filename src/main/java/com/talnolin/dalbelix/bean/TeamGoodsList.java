/*
 * Private-field record of one team listing with getters and setters, whose identity rests on id
 * alone. equals and hashCode both use only id, so two listings with the same id count as one in
 * sets and map keys whatever their other fields hold. Times mix types: beginTime is a primitive
 * long while endTime is a Date.
 */
package com.talnolin.dalbelix.bean;

import java.util.Date;

public class TeamGoodsList {

	private Integer id;

	private String teamCode;

	private String goodsSn;

	private String teamName;

	private String seoKeyword;

	private String salePoint;

	private String softness;

	private String thickness;

	private String elastic;

	private Integer availableNumber;

	private Byte isOnSell;

	private Date endTime;

	private Integer sort;

	private Integer minNumber;

	private Integer maxNumber;

	private Byte teamType;
	

	private Integer sellNumber;

	/**
	 * Primitive long, so an unset begin time reads as 0 rather than null.
	 */
	private long beginTime;

	private String city;

	private Integer sid;

	private String catId;

	private String extension;

	private Byte ownerId;

	private String imgUrl;

	private Integer headTime;

	private String brandCode;

	private String brandName;

	private String catName;

	/**
	 * Named with a capital letter; setR assigns it from a lowercase parameter.
	 */
	private long R;
	// 拼图的活动状态
	private int status;

	// 折扣
	private double discount;

	/**
	 * Prices are Strings while discount above is a double, so moving between them needs explicit
	 * parsing or formatting.
	 */
	private String teamPrice;

	private String marketPrice;

	private String save;

	/**
	 * Derived from id only: a null id gives 31*1+0 = 31, and id 5 gives 31+5 = 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Two instances are equal when they share the same runtime class and equal ids, including when
	 * both ids are null; the getClass check keeps a subclass instance from ever equalling a base
	 * instance.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TeamGoodsList other = (TeamGoodsList) obj;
		// Null-safe comparison: a null id matches only another null id.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	public String getSeoKeyword() {
		return seoKeyword;
	}

	public void setSeoKeyword(String seoKeyword) {
		this.seoKeyword = seoKeyword;
	}

	public String getSalePoint() {
		return salePoint;
	}

	public void setSalePoint(String salePoint) {
		this.salePoint = salePoint;
	}

	public String getSoftness() {
		return softness;
	}

	public void setSoftness(String softness) {
		this.softness = softness;
	}

	public String getThickness() {
		return thickness;
	}

	public void setThickness(String thickness) {
		this.thickness = thickness;
	}

	public String getElastic() {
		return elastic;
	}

	public void setElastic(String elastic) {
		this.elastic = elastic;
	}

	public Integer getAvailableNumber() {
		return availableNumber;
	}

	public void setAvailableNumber(Integer availableNumber) {
		this.availableNumber = availableNumber;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Changing id changes hashCode, so an instance already stored in a HashSet or used as a
	 * HashMap key can no longer be found after this call.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getGoodsSn() {
		return goodsSn;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public Byte getIsOnSell() {
		return isOnSell;
	}

	public void setIsOnSell(Byte isOnSell) {
		this.isOnSell = isOnSell;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getMinNumber() {
		return minNumber;
	}

	public void setMinNumber(Integer minNumber) {
		this.minNumber = minNumber;
	}

	public Integer getMaxNumber() {
		return maxNumber;
	}

	public void setMaxNumber(Integer maxNumber) {
		this.maxNumber = maxNumber;
	}

	public Byte getTeamType() {
		return teamType;
	}

	public void setTeamType(Byte teamType) {
		this.teamType = teamType;
	}

	public Integer getSellNumber() {
		return sellNumber;
	}

	public void setSellNumber(Integer sellNumber) {
		this.sellNumber = sellNumber;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Integer getSid() {
		return sid;
	}

	public void setSid(Integer sid) {
		this.sid = sid;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public Byte getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Byte ownerId) {
		this.ownerId = ownerId;
	}

	public Integer getHeadTime() {
		return headTime;
	}

	public void setHeadTime(Integer headTime) {
		this.headTime = headTime;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Primitive int, so status reads 0 when never set.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public long getR() {
		return R;
	}

	/**
	 * The parameter r differs from the field R only in case, so no this prefix is needed.
	 */
	public void setR(long r) {
		R = r;
	}

	public double getDiscount() {
		return discount;
	}

	/**
	 * Stored as a primitive double, so it is never null and defaults to 0.0.
	 */
	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getTeamPrice() {
		return teamPrice;
	}

	public void setTeamPrice(String teamPrice) {
		this.teamPrice = teamPrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getSave() {
		return save;
	}

	public void setSave(String save) {
		this.save = save;
	}

}
