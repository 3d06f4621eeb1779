/*
 * Carries the device and client details sent with a request: device and member ids, brand, model,
 * MAC address, system and app versions, firmware, hardware and install time. Every field is a
 * String with a plain getter and setter and no checks, so null or empty values pass through
 * unchanged. The class is Serializable with a fixed serialVersionUID, so serialized instances stay
 * readable only while that value is kept.
 */
package com.talnetra.bg.bean.request;

import java.io.Serializable;

public class PhoneInfoRequest implements Serializable {

	private static final long serialVersionUID = 2582235288667936234L;
	private String mobileStr;// 设备唯一识别码
	private String bguserId;// 会员id
	private String imeiStr;// imeiStr
	private String iesiStr;// iesiStr
	private String mobileBrand;// 设备品牌
	private String mobileModel;// 设备型号
	private String mobileMac;// mac地址
	private String sdkVersion;// 系统版本

	private String appVersion;// 客户端版本
	private String frimware;// frimware版本
	private String hardware;// hardware版本

	/**
	 * The install time is kept as a raw string; no date format is parsed or checked here.
	 */
	private String instalTime;// 安装时间

	public String getMobileStr() {
		return mobileStr;
	}

	public void setMobileStr(String mobileStr) {
		this.mobileStr = mobileStr;
	}

	public String getBguserId() {
		return bguserId;
	}

	public void setBguserId(String bguserId) {
		this.bguserId = bguserId;
	}

	public String getImeiStr() {
		return imeiStr;
	}

	public void setImeiStr(String imeiStr) {
		this.imeiStr = imeiStr;
	}

	public String getIesiStr() {
		return iesiStr;
	}

	public void setIesiStr(String iesiStr) {
		this.iesiStr = iesiStr;
	}

	public String getMobileBrand() {
		return mobileBrand;
	}

	public void setMobileBrand(String mobileBrand) {
		this.mobileBrand = mobileBrand;
	}

	public String getMobileModel() {
		return mobileModel;
	}

	public void setMobileModel(String mobileModel) {
		this.mobileModel = mobileModel;
	}

	public String getMobileMac() {
		return mobileMac;
	}

	public void setMobileMac(String mobileMac) {
		this.mobileMac = mobileMac;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getFrimware() {
		return frimware;
	}

	/**
	 * The accessor pair keeps the frimware spelling, so bean-based mappers see a property named
	 * frimware.
	 */
	public void setFrimware(String frimware) {
		this.frimware = frimware;
	}

	public String getHardware() {
		return hardware;
	}

	public void setHardware(String hardware) {
		this.hardware = hardware;
	}

	public String getInstalTime() {
		return instalTime;
	}

	public void setInstalTime(String instalTime) {
		this.instalTime = instalTime;
	}

}
