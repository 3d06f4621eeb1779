/*
 * Response extending BaseInfo with the brand list; the setter and getter store and return the same
 * list object.
 */
package com.mireno.model;

import java.util.List;

//品牌信息返回对象
public class ModelGetBrandsList extends BaseInfo {
	private List<BrandInfo> listbrandInfo;

	public void setListbrandInfo(List<BrandInfo> listbrandInfo) {
		this.listbrandInfo = listbrandInfo;
	}

	public List<BrandInfo> getListbrandInfo() {
		return listbrandInfo;
	}
}
