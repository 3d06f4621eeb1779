/*
 * Record of a category id and name with its count, which may be null.
 */
package com.talnolin.dalbelix.bean;

public class GroupTeamSorts {
	public int id;
	public String name;
	public Integer num; //分类的团购数量
}
