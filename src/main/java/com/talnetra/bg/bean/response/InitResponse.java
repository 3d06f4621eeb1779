/*
 * Response for app start-up telling the client whether to reset, where to fetch an upgrade, the
 * current version and the upgrade text.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;

public class InitResponse extends BaseResponse {

	private static final long serialVersionUID = -1103251889074841880L;
	/**
	 * Public Integer, so callers may write it directly as well as through the setter, and null
	 * means it was never set, distinct from any number.
	 */
	public Integer IsNeedReset;// 程序是否需要重置
	/**
	 * Also public, so it can be changed without going through setUpgradeUrl.
	 */
	public String UpgradeUrl;// app升级路径
	private String currentVer;// 当前版本
	private String upDesc;// 升级的信息

	public Integer getIsNeedReset() {
		return IsNeedReset;
	}

	public void setIsNeedReset(Integer isNeedReset) {
		IsNeedReset = isNeedReset;
	}

	public String getUpgradeUrl() {
		return UpgradeUrl;
	}

	public void setUpgradeUrl(String upgradeUrl) {
		UpgradeUrl = upgradeUrl;
	}

	public String getCurrentVer() {
		return currentVer;
	}

	public void setCurrentVer(String currentVer) {
		this.currentVer = currentVer;
	}

	public String getUpDesc() {
		return upDesc;
	}

	public void setUpDesc(String upDesc) {
		this.upDesc = upDesc;
	}

}
