/*
 * Help category record; pid links a category to its parent id.
 */
package com.talnolin.dalbelix.bean;

/**
 * 帮助分类实体类
 *
 */
public class HelpCat {
	public String id;//帮助分类编号

	public String pid;

	public String catName;

	public String addTime;

	public String updateTime;
	
	public Short haschild;//有子父关系标识

}
