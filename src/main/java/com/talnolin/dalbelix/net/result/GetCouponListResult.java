package com.talnolin.dalbelix.net.result;

import com.mireno.model.CardInfo;

import java.util.List;

/** 我的优惠券 */
public class GetCouponListResult extends BaseResult {

	/** 优惠券信息列表 */
	public List<CardInfo> list;

}
