/*
 * Pairs a list of Address beans with a Pager, besides rsc and msg.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Address;
import com.talnolin.dalbelix.bean.Pager;

import java.util.List;

public class GetAddressListResult extends BaseResult {

	/** 地址列表 */
	public List<Address> list;
	/** 分页信息 */
	public Pager pager;
}
