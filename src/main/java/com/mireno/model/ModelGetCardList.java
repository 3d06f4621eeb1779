/*
 * Paged card list response that extends BaseInfo with one page of cards and the PagerInfo
 * describing the paging; the two are set and read separately.
 */
package com.mireno.model;

import java.util.List;

//购物卡返回对象
public class ModelGetCardList extends BaseInfo {
	private List<CardInfo> listCardInfo;
	
	private PagerInfo pagerInfo;

	public void setListCardInfo(List<CardInfo> listCardInfo) {
		this.listCardInfo = listCardInfo;
	}

	public List<CardInfo> getListCardInfo() {
		return listCardInfo;
	}

	public void setPagerInfo(PagerInfo pagerInfo) {
		this.pagerInfo = pagerInfo;
	}

	public PagerInfo getPagerInfo() {
		return pagerInfo;
	}
}
