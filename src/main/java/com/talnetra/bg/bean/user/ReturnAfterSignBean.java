/*
 * Serializable reply after signing, holding a map from String keys to Integer values and the
 * points granted, kept as a String.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;
import java.util.Map;

public class ReturnAfterSignBean implements Serializable {
	
	private static final long serialVersionUID = -778508866775724010L;
	
	//每次签到以后，返回当月的个签到日期列表
	private Map<String, Integer> signMap;

	/**签到一次赠送的积分*/
	private String sendPoint;
	
	/**
	 * sendPoint is kept as text, so callers must parse it before any arithmetic.
	 */
	public String getSendPoint() {
		return sendPoint;
	}

	public void setSendPoint(String sendPoint) {
		this.sendPoint = sendPoint;
	}

	public Map<String, Integer> getSignMap() {
		return signMap;
	}

	public void setSignMap(Map<String, Integer> signMap) {
		this.signMap = signMap;
	}
}
