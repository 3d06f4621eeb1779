/*
 * Serializable page of ResultCardVipBean cards whose pager is stored under the field name pages.
 */
package com.talnetra.bg.bean.user;

import com.talnetra.bg.bean.order.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * One page of VIP cards; its pager is com.talnetra.bg.bean.order.Pager, not the bean-level
 * Pager.
 */
public class ResultVipCardResponseBean implements Serializable {

	private static final long serialVersionUID = -8863956632152851863L;
	/**
	 * The field and its accessors use the name pages, so any code mapping this bean by property
	 * name must use pages rather than pager.
	 */
	private Pager pages;
	private List<ResultCardVipBean> returnUserCardList;
	public Pager getPages() {
		return pages;
	}
	public void setPages(Pager pages) {
		this.pages = pages;
	}
	public List<ResultCardVipBean> getReturnUserCardList() {
		return returnUserCardList;
	}
	public void setReturnUserCardList(List<ResultCardVipBean> returnUserCardList) {
		this.returnUserCardList = returnUserCardList;
	}
	
	
	
}
