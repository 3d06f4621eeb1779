/*
 * Bean for one category whose accessors expose id and name as the bean properties catId and
 * catName, even though the fields are named id and name.
 */
package com.mireno.model;

//分类信息
public class CategoryInfo {
	private String id;
	public String getCatId() {
		return id;
	}
	public void setCatId(String catId) {
		this.id = catId;
	}
	private String name;
	public String getCatName() {
		return name;
	}
	public void setCatName(String catName) {
		this.name = catName;
	}
	private String imgUrl;
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
