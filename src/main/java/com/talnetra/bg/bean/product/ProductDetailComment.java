/*
 * Holds one product review as a serializable bean. It records who wrote it, the order, goods and
 * colour/size it covers, the review text and satisfaction value, and the review-state and display
 * flags. Numeric fields are primitive ints, so a value never set reads as 0 and cannot be told
 * from a real 0; String fields read as null instead. Each getter and setter moves one field
 * without checks. toString lists every instance field.
 */
package com.talnetra.bg.bean.product;

import java.io.Serializable;

public class ProductDetailComment implements Serializable {
	/**
	 * Fixed serialization version marker; changing it makes instances serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Only levels 1 to 4 are described, yet any int is accepted; an unset level reads as 0,
	 * outside that range.
	 */
	private int userLevel;		/* 评论人等级，1普通，2资深，3专业，4超级*/
	/**
	 * height and weight are plain ints with no unit or range enforced here; both read 0 until set.
	 */
	private int height;		/* 评论者身高*/
	private String goodsSn;
	private String ipAddress;		/* 评论者IP*/
	private String catCode;
	/**
	 * Held as an int rather than a boolean, so callers compare against a numeric code; it reads 0
	 * until set.
	 */
	private int disStatus;	/* 是否显示*/
	private String tids;
	private int catId;		/* 后台自增*/
	private String orderSn;
	private int status;		/* 审核状态*/
	private String sizeName;
	private String colorCode;
	/**
	 * picNum and picIndex are independent ints; nothing keeps picIndex below picNum.
	 */
	private int picNum;
	private int weight;
	private int cid;
	private int transformType;
	private String skuInfo;
	/**
	 * Unlike every other field, addTime is public, so code can read or replace it directly as well
	 * as through getAddTime and setAddTime; it is kept as text, not as a date type.
	 */
	public String addTime;
	private String colorName;
	private int displayId;
	private int picIndex;
	private int suit;
	private String goodsName;
	private String sizeCode;
	private String uid;   // 评论人，京东用户或者邦购用户登录名, uid
	private String comments; // 评论
	/**
	 * Stored as a bare int with no range check; it reads 0 until set.
	 */
	private int satisfaction;

	public int getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getGoodsSn() {
		return goodsSn;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getCatCode() {
		return catCode;
	}

	public void setCatCode(String catCode) {
		this.catCode = catCode;
	}

	public int getDisStatus() {
		return disStatus;
	}

	public void setDisStatus(int disStatus) {
		this.disStatus = disStatus;
	}

	public String getTids() {
		return tids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}

	public int getCatId() {
		return catId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public int getPicNum() {
		return picNum;
	}

	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getTransformType() {
		return transformType;
	}

	public void setTransformType(int transformType) {
		this.transformType = transformType;
	}

	public String getSkuInfo() {
		return skuInfo;
	}

	public void setSkuInfo(String skuInfo) {
		this.skuInfo = skuInfo;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public int getDisplayId() {
		return displayId;
	}

	public void setDisplayId(int displayId) {
		this.displayId = displayId;
	}

	public int getPicIndex() {
		return picIndex;
	}

	public void setPicIndex(int picIndex) {
		this.picIndex = picIndex;
	}

	public int getSuit() {
		return suit;
	}

	public void setSuit(int suit) {
		this.suit = suit;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSizeCode() {
		return sizeCode;
	}

	public void setSizeCode(String sizeCode) {
		this.sizeCode = sizeCode;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public int getSatisfaction() {
		return satisfaction;
	}

	public void setSatisfaction(int satisfaction) {
		this.satisfaction = satisfaction;
	}

	/**
	 * Emits the fields in alphabetical order of their names rather than declaration order, so a
	 * new field keeps that listing ordered only if inserted by name; null Strings print as the
	 * text null.
	 */
	@Override
	public String toString() {
		return "ProductDetailComment [addTime=" + addTime + ", catCode="
				+ catCode + ", catId=" + catId + ", cid=" + cid
				+ ", colorCode=" + colorCode + ", colorName=" + colorName
				+ ", comments=" + comments + ", disStatus=" + disStatus
				+ ", displayId=" + displayId + ", goodsName=" + goodsName
				+ ", goodsSn=" + goodsSn + ", height=" + height
				+ ", ipAddress=" + ipAddress + ", orderSn=" + orderSn
				+ ", picIndex=" + picIndex + ", picNum=" + picNum
				+ ", satisfaction=" + satisfaction + ", sizeCode=" + sizeCode
				+ ", sizeName=" + sizeName + ", skuInfo=" + skuInfo
				+ ", status=" + status + ", suit=" + suit + ", tids=" + tids
				+ ", transformType=" + transformType + ", uid=" + uid
				+ ", userLevel=" + userLevel + ", weight=" + weight + "]";
	}
}
