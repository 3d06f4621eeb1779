/*
 * Holds one page of return-order entries plus its Pager, reached through getList/setList and
 * getPages/setPagers rather than accessors named after the fields.
 */
package com.talnetra.bg.bean.order;

import java.util.List;

public class ReturnOrderListBean {
	private List<ReturnOrderListOrderBean> resultMobileList;

	private Pager pages;

	public List<ReturnOrderListOrderBean> getList() {
		return resultMobileList;
	}

	public void setList(List<ReturnOrderListOrderBean> list) {
		this.resultMobileList = list;
	}

	public Pager getPages() {
		return pages;
	}

	public void setPagers(Pager page) {
		this.pages = page;
	}
}
