/*
 * Response holding three untyped values, going, status and R, all declared as Object, so callers
 * have to check or cast each one before use.
 */
package com.talnetra.bg.bean.member;

import com.dalbelix.core.BaseResponse;

public class CheckTeamGoodsTimeResponse extends BaseResponse {

	private static final long serialVersionUID = 9114952273570607391L;
	
	private Object going;
	private Object status;
	/**
	 * Its type is not fixed here, so whatever the parser produced for R is kept as is.
	 */
	private Object R;
	
	public Object getGoing() {
		return going;
	}
	public void setGoing(Object going) {
		this.going = going;
	}
	public Object getStatus() {
		return status;
	}
	public void setStatus(Object status) {
		this.status = status;
	}
	public Object getR() {
		return R;
	}
	public void setR(Object r) {
		R = r;
	}	
}
