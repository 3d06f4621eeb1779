package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.HelpAct;
import com.talnolin.dalbelix.bean.Pager;

import java.util.List;

/** 获得文章信息 */
public class GetHelpActListResult extends BaseResult {

	/** 文章信息集合 */
	public List<HelpAct> list;
	/** 分页 */
	public Pager pager;
}
