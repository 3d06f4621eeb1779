/*
 * One navigation entry: title, image and the api with its target ids.
 */
package com.talnolin.dalbelix.bean;

//首页导航菜单栏
public class Index {

	public String title;//名称
	
	public String imgUrl;//图片地址
	
	public Integer apiId;
	
	public String api;//接口名
	
	public String catId;
	
	public String goodSn;
	
	public String brandCode;

}
