/*
 * Returns the card coupons usable in the cart as a list in result; the list is stored by reference
 * and may be null or empty.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.member.MCardCoupon;

import java.util.List;

/********************************************
 * 功能说明:获取购物车使用邮资的礼包
 */

public class PackageForCartResponse extends BaseResponse {
	private static final long serialVersionUID = -6534245759226915402L;
	private List<MCardCoupon> result;

	public List<MCardCoupon> getResult() {
		return result;
	}

	public void setResult(List<MCardCoupon> result) {
		this.result = result;
	}

}
