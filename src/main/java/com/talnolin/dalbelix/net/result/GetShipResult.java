package com.talnolin.dalbelix.net.result;

import com.mireno.model.Shipping;

import java.util.List;

/** 获取配送方式信息 */
public class GetShipResult extends BaseResult {

	/** 配送方式信息集合 */
	public List<Shipping> shipList;
}
