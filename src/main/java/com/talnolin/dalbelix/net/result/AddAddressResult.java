package com.talnolin.dalbelix.net.result;

/** 新增收货地址结果 */
public class AddAddressResult extends BaseResult {

	/** 新增收货地址ID */
	public Long addresId;
}
