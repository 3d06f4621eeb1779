package com.talnolin.dalbelix.bean;

/**
 * 消息实体类
 *
 */
public class Message {
	public String msgfrom;//消息来源标记

	public String content;//消息内容

	public String title;//消息标题

	public Integer pmid;//消息编号

	/**
	 * Boxed Integers here stay null until they are assigned.
	 */
	public Integer isRead;//是否已读

	public String dateStr;//消息时间

	public Integer pmtype;//消息类型
	
	public String cardLn;//绑卡时使用到
	
	public Integer msgType;//绑卡时使用到
}
