package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Collection;
import com.talnolin.dalbelix.bean.Pager;

import java.util.List;

/** 获得收藏集信息 */
public class GetCollectionsListResult extends BaseResult {
	/** 收藏集集合 */
	public List<Collection> list;
	/** 分页 */
	public Pager pager;
}
