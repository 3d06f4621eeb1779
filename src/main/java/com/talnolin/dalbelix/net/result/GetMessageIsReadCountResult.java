/*
 * The count is nested one level: a count object that holds an integer count.
 */
package com.talnolin.dalbelix.net.result;

/** 获取消息是否已阅读 */
public class GetMessageIsReadCountResult extends BaseResult {

	/** 消息数量实体类 */
	public Count count;

	public static class Count {
		/** 新消息数量（1代表有新消息，0代表没有新消息） **/
		public Integer count;
	}
}
