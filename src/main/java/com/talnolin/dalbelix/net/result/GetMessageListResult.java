package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Message;
import com.talnolin.dalbelix.bean.Pager;

import java.util.List;

/** 获取消息列表信息 */
public class GetMessageListResult extends BaseResult {

	/** 消息列表 */
	public List<Message> list;
	/** 分页信息 */
	public Pager pager;
}
