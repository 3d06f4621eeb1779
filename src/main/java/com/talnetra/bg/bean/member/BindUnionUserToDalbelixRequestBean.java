/*
 * Serializable request bean that gathers a third-party login's identity for a request binding it
 * to an account. It holds the nickname, union id, QQ open id, Alipay uid and partner id, the
 * channel the login came through, and profile data such as sex, language, location and avatar URL.
 * It also carries the account user id and password. Every field has a plain getter and setter with
 * no validation, so whatever the caller sets is sent as given.
 */
package com.talnetra.bg.bean.member;

import java.io.Serializable;

public class BindUnionUserToDalbelixRequestBean implements Serializable {
	private static final long serialVersionUID = 4897631449386236284L;
	
	private String userId;//bg account
	private String nickName;//第三方的nickname
	private String unionId;//第三方的unionId
	private String openId;//qq独有的openId
	
	private String appId;//终端(既渠道编码)ID
	private String channelSource;//渠道来源
	/**
	 * Plain int, so a sex that was never set reads as 0.
	 */
	private int sexInt;//性别
	private String password;//帮购密码
	
	/**
	 * These fields have no inline notes. Like the rest, they are stored exactly as given and stay
	 * null when never set.
	 */
	private String alipayUid;
	private String partnerId;
	private String languageCode;
	private String cityNameStr;
	private String provinceNameStr;
	private String countryNameStr;
	private String headImgUrl;
	/**
	 * Free text, and no set of allowed login types is enforced here.
	 */
	private String unionLoginType;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getUnionId() {
		return unionId;
	}
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}
	public String getOpenId() {
		return openId;
	}
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getChannelSource() {
		return channelSource;
	}
	public void setChannelSource(String channelSource) {
		this.channelSource = channelSource;
	}
	public int getSexInt() {
		return sexInt;
	}
	public void setSexInt(int sexInt) {
		this.sexInt = sexInt;
	}
	public String getPasswrod() {
		return password;
	}
	public void setPasswrod(String passwrod) {
		this.password = passwrod;
	}
	public String getUnionLoginType() {
		return unionLoginType;
	}
	public void setUnionLoginType(String unionLoginType) {
		this.unionLoginType = unionLoginType;
	}
	public String getAlipayUid() {
		return alipayUid;
	}
	public void setAlipayUid(String alipayUid) {
		this.alipayUid = alipayUid;
	}
	public String getPartnerId() {
		return partnerId;
	}
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}
	public String getLanguageCode() {
		return languageCode;
	}
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	public String getCityNameStr() {
		return cityNameStr;
	}
	public void setCityNameStr(String cityNameStr) {
		this.cityNameStr = cityNameStr;
	}
	public String getProvinceNameStr() {
		return provinceNameStr;
	}
	public void setProvinceNameStr(String provinceNameStr) {
		this.provinceNameStr = provinceNameStr;
	}
	public String getCountryNameStr() {
		return countryNameStr;
	}
	public void setCountryNameStr(String countryNameStr) {
		this.countryNameStr = countryNameStr;
	}
	public String getHeadImgUrl() {
		return headImgUrl;
	}
	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}
}
