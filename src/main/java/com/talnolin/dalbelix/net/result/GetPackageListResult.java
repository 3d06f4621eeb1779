package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Pager;
import com.mireno.model.CardInfo;

import java.util.List;

/** 获取包裹列表 */
public class GetPackageListResult extends BaseResult {

	/** 优惠券集合 */
	public List<CardInfo> list;
	/** 分页 */
	public Pager pager;

}
