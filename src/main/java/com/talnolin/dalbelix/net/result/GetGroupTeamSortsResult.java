package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.GroupTeamSorts;

import java.util.List;

/** 团购模块信息（频道模块） */
public class GetGroupTeamSortsResult extends BaseResult {

	/** 频道模块集合 */
	public List<GroupTeamSorts> list;
}
