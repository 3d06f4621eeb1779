/*
 * Pairs a GroupPuchaseInfo list with a Pager, besides rsc and msg.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.GroupPuchaseInfo;
import com.talnolin.dalbelix.bean.Pager;

import java.util.List;

public class GetGroupPurchaseInfoResult extends BaseResult {

	/** 团购信息 */
	public List<GroupPuchaseInfo> list;
	/** 分页信息 */
	public Pager pager;
}
