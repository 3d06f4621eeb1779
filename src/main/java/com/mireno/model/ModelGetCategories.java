/*
 * Response extending BaseInfo with the list of categories, which is null until set.
 */
package com.mireno.model;

import java.util.List;

//商品分类信息返回对象
public class ModelGetCategories extends BaseInfo {
	private List<CategoryInfo> listCategoryInfo;

	public void setListCategoryInfo(List<CategoryInfo> listCategoryInfo) {
		this.listCategoryInfo = listCategoryInfo;
	}

	public List<CategoryInfo> getListCategoryInfo() {
		return listCategoryInfo;
	}
}
