/*
 * Serializable record of one help article's id, category, type, title and timestamps.
 */
package com.talnolin.dalbelix.bean;

import java.io.Serializable;

/**
 * 帮助文章实体类
 *
 */
public class HelpAct implements Serializable{
	/**
	 * Fixing the id keeps serialized copies loadable after field changes.
	 */
	private static final long serialVersionUID = 5722624440222506469L;
	public String id;//编号

	public String catId;

	public String articleType;

	public String title;//帮助文章标题

	public String addTime;//添加时间

	public String updateTime;
}
