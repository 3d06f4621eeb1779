/*
 * Adds a checkCode and the action it applies to, besides rsc and msg.
 */
package com.talnolin.dalbelix.net.result;

public class GetSecurityCodeResult extends BaseResult {

	/** 安全性验证码（lostPwd，reg，login）。 */
	public String checkCode;
	/**
	 * Action（lostPwd，reg，login，即：找回登录密码，注册，登录）。
	 */
	public String action;
}
