package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.MallComment;
import com.talnolin.dalbelix.bean.Pager;

import java.util.List;

/** 获取评论列表 */
public class GetCommentListResult extends BaseResult {

	/** 评论集合 */
	public List<MallComment> list;
	/** 分页信息 */
	public Pager pager;

}
