/*
 * Response for a product's colour and size choices. It extends BaseInfo with a colour list, a size
 * list and a stock value held as a string; each setter stores what it is given, and each field is
 * null until set.
 */
package com.mireno.model;

import java.util.List;

//商品详情颜色尺码返回的对象
public class ModelChooseGoods extends BaseInfo {
	private List<ColorsInfo> listColorsInfo;
	
	private List<SizesInfo> listSizesInfo;
	
	private String store;

	public void setListColorsInfo(List<ColorsInfo> listColorsInfo) {
		this.listColorsInfo = listColorsInfo;
	}

	public List<ColorsInfo> getListColorsInfo() {
		return listColorsInfo;
	}

	public void setListSizesInfo(List<SizesInfo> listSizesInfo) {
		this.listSizesInfo = listSizesInfo;
	}

	public List<SizesInfo> getListSizesInfo() {
		return listSizesInfo;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public String getStore() {
		return store;
	}
}
