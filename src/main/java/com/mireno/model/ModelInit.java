/*
 * Holds start-up data for a client: network, operator, session, upgrade details, a dmInfo string
 * and a weblog id. Every field but the weblog id is a plain stored value; that one is rebuilt each
 * time its getter runs.
 */
package com.mireno.model;

import com.mireno.util.ActivityUtil;

public class ModelInit extends BaseInfo {
	private String netWork;
	private String operator;
	private String sessionId;
	
	public String getNetWork() {
		return netWork;
	}
	public void setNetWork(String netWork) {
		this.netWork = netWork;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	
	
	// Builds a fresh "md5(md5(base) + random):random" verification id on every call
	public String getWeblogId() {
		// The getter overwrites the field, so any value given to setWeblogId is lost on the next
		// read, and two reads give different ids because the five-character suffix is drawn anew.
		weblogId = ActivityUtil.getMD5Str("WEBLOG_SECRET_PLACEHOLDER");
		String randomStr = ActivityUtil.getRandString(5);
		String vCode = ActivityUtil.getMD5Str(weblogId+randomStr);
		weblogId = vCode+":"+randomStr;
		return weblogId;
	}
	public String getCurrentVer() {
		return currentVer;
	}
	public void setCurrentVer(String currentVer) {
		this.currentVer = currentVer;
	}
	public String getUpgradeUrl() {
		return upgradeUrl;
	}
	public void setUpgradeUrl(String upgradeUrl) {
		this.upgradeUrl = upgradeUrl;
	}
	public String getUpDesc() {
		return upDesc;
	}
	public void setUpDesc(String upDesc) {
		this.upDesc = upDesc;
	}
	private String currentVer;
	private String upgradeUrl;
	private String upDesc;
	/**
	 * Only setWeblogId and getWeblogId touch this; a serializer that calls the getter sees a newly
	 * built id, not the stored one.
	 */
	private String weblogId;
	
	public void setWeblogId(String weblogId) {
		this.weblogId = weblogId;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	private String dmInfo;

	public String getDmInfo() {
		return dmInfo;
	}
	public void setDmInfo(String dmInfo) {
		this.dmInfo = dmInfo;
	}
	
	
}
