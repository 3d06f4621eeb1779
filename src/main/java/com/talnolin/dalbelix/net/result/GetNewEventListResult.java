package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Pager;
import com.mireno.model.EventInfo;

import java.util.List;

/** 获取活动列表信息 */
public class GetNewEventListResult extends BaseResult {

	/** 活动信息 */
	public List<EventInfo> list;
	/** 分页信息 */
	public Pager pager;

}
