/*
 * Serializable result of a third-party user lookup, with one slot each for the Wx, Qq and Alipay
 * user beans plus the account's UserInfo. Nothing here requires that only one slot be filled, so
 * callers need to null-check each one.
 */
package com.talnetra.bg.bean.member;

import com.talnetra.bg.bean.user.UserInfo;

import java.io.Serializable;

public class ResultUnionUserBean implements Serializable {
	private static final long serialVersionUID = -4073530770867808951L;
	
	private ResultWxUserBean resultWxUserBean;
	private ResultQqUserBean resultQqUserBean;
	private ResultAlipayUserBean resultAlipayUserBean;
	
	/**
	 * Account data held as UserInfo, separate from the three third-party beans above. It stays
	 * null until set.
	 */
	private UserInfo casUserDataBean;
	
	public ResultWxUserBean getResultWxUserBean() {
		return resultWxUserBean;
	}
	public void setResultWxUserBean(ResultWxUserBean resultWxUserBean) {
		this.resultWxUserBean = resultWxUserBean;
	}
	public ResultQqUserBean getResultQqUserBean() {
		return resultQqUserBean;
	}
	public void setResultQqUserBean(ResultQqUserBean resultQqUserBean) {
		this.resultQqUserBean = resultQqUserBean;
	}
	
	public ResultAlipayUserBean getResultAlipayUserBean() {
		return resultAlipayUserBean;
	}
	public void setResultAlipayUserBean(ResultAlipayUserBean resultAlipayUserBean) {
		this.resultAlipayUserBean = resultAlipayUserBean;
	}
	public UserInfo getCasUserDataBean() {
		return casUserDataBean;
	}
	public void setCasUserDataBean(UserInfo casUserDataBean) {
		this.casUserDataBean = casUserDataBean;
	}
}
