/*
 * Serializable snapshot of a user's signing state: the sign map, the current time as a String,
 * maxDay, signCount and a list of SignDateBean.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SignInfo implements Serializable {

	private static final long serialVersionUID = -613788945250455986L;

	// 每次签到以后，返回当月的个签到日期列表
	private Map<String, Integer> signMap;

	private String currentTime;

	/** 签到天数 */
	private int maxDay;

	/**
	 * signCount and maxDay are independent ints; nothing here keeps signCount within maxDay or
	 * matches it to the size of the list or map.
	 */
	private int signCount;

	private List<SignDateBean> signList;

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public int getMaxDay() {
		return maxDay;
	}

	public void setMaxDay(int maxDay) {
		this.maxDay = maxDay;
	}

	public int getSignCount() {
		return signCount;
	}

	public void setSignCount(int signCount) {
		this.signCount = signCount;
	}

	public Map<String, Integer> getSignMap() {
		return signMap;
	}

	public void setSignMap(Map<String, Integer> signMap) {
		this.signMap = signMap;
	}

	public List<SignDateBean> getSignList() {
		return signList;
	}

	public void setSignList(List<SignDateBean> signList) {
		this.signList = signList;
	}
}
