/*
 * Promotion details for one product on one app and channel: maps from promotion id to name, type
 * and URL, a list of single-promotion detail objects, the current system time and one promotion's
 * start and end times. Every field is a plain value set by callers, and nothing here computes or
 * validates them.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GoodsPromoInfos implements Serializable {
	
	private static final long serialVersionUID = 6169662057464823536L;
	
	private int    appId;// 应用渠道ID
	private String productSysCode;// 商品编码
	private String channelCode;// 频道编码
	/**
	 * The three time fields are longs that read 0 until set.
	 */
	private long   currentSystemTime;// 系统当前时间
	private Map<String, String> promoIdAndNameMap;
	/**
	 * Values are boxed Integers, so get returns null for a missing promotion id, and unboxing that
	 * null into an int throws NullPointerException.
	 */
	private Map<String, Integer> promoIdAndTypeMap;
	private Map<String, String> promoIdAndUrlMap;
	private List<SinglePromotionInfo> encapsulationPromoDtls;
	private long singlePromoEndTime;
	/**
	 * The field and its accessors are spelled singPromoStartTime, so bean and JSON mapping use the
	 * property name singPromoStartTime rather than a name that matches singlePromoEndTime.
	 */
	private long singPromoStartTime;

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getProductSysCode() {
		return productSysCode;
	}

	public void setProductSysCode(String productSysCode) {
		this.productSysCode = productSysCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	
	public Map<String, String> getPromoIdAndNameMap() {
		return promoIdAndNameMap;
	}



	public void setPromoIdAndNameMap(Map<String, String> promoIdAndNameMap) {
		this.promoIdAndNameMap = promoIdAndNameMap;
	}



	public Map<String, Integer> getPromoIdAndTypeMap() {
		return promoIdAndTypeMap;
	}



	public void setPromoIdAndTypeMap(Map<String, Integer> promoIdAndTypeMap) {
		this.promoIdAndTypeMap = promoIdAndTypeMap;
	}



	public Map<String, String> getPromoIdAndUrlMap() {
		return promoIdAndUrlMap;
	}



	public void setPromoIdAndUrlMap(Map<String, String> promoIdAndUrlMap) {
		this.promoIdAndUrlMap = promoIdAndUrlMap;
	}



	public long getCurrentSystemTime() {
		return currentSystemTime;
	}

	public void setCurrentSystemTime(long currentSystemTime) {
		this.currentSystemTime = currentSystemTime;
	}

	public long getSinglePromoEndTime() {
		return singlePromoEndTime;
	}

	public void setSinglePromoEndTime(long singlePromoEndTime) {
		this.singlePromoEndTime = singlePromoEndTime;
	}

	public long getSingPromoStartTime() {
		return singPromoStartTime;
	}

	public void setSingPromoStartTime(long singPromoStartTime) {
		this.singPromoStartTime = singPromoStartTime;
	}

	public List<SinglePromotionInfo> getEncapsulationPromoDtls() {
		return encapsulationPromoDtls;
	}

	public void setEncapsulationPromoDtls(
			List<SinglePromotionInfo> encapsulationPromoDtls) {
		this.encapsulationPromoDtls = encapsulationPromoDtls;
	}

	/**
	 * Leaves out encapsulationPromoDtls, so log lines show the maps and times but not the detail
	 * list.
	 */
	@Override
	public String toString() {
		return "GoodsPromoInfos [appId=" + appId + ", productSysCode="
				+ productSysCode + ", channelCode=" + channelCode
				+ ", currentSystemTime=" + currentSystemTime
				+ ", promoIdAndNameMap=" + promoIdAndNameMap
				+ ", promoIdAndTypeMap=" + promoIdAndTypeMap
				+ ", promoIdAndUrlMap=" + promoIdAndUrlMap
				+ ", singlePromoEndTime=" + singlePromoEndTime
				+ ", singPromoStartTime=" + singPromoStartTime + "]";
	}
	
	

	
}
