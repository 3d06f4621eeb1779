/*
 * Adds one AddressInfo, defaultAdd, next to rsc and msg.
 */
package com.talnolin.dalbelix.net.result;

import com.mireno.model.AddressInfo;

public class GetDefaultAddressResult extends BaseResult {

	/** 默认收货地址 */
	public AddressInfo defaultAdd;
}
