package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Message;

/** 获取消息详情页面详细信息 */
public class GetMsgDetailInfoResult extends BaseResult {

	/** 消息详情 */
	public Message messInfo;
}
