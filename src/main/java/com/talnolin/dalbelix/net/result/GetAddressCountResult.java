package com.talnolin.dalbelix.net.result;

/** 获取收货地址数量  */
public class GetAddressCountResult extends BaseResult {
	
	/** 收货地址集合长度 */
	public int count;
}
