/*
 * Paging state: total pages, current page, item count and page size.
 */
package com.talnolin.dalbelix.bean;

//分页信息实体类
public class Pager {
	public Integer pages;

	public Integer cpage;

	public Integer count;

	public Integer pagesize;

}
