/*
 * Pairs one page of exchange or return orders with its Pager; the list accessors read and write
 * orderMobileList under the property name list.
 */
package com.talnetra.bg.bean.order;

import java.util.List;

public class ExchangeReturnOrderListBean {
	private List<ExchangeReturnOrderListOrderBean> orderMobileList;
	private Pager pages;

	public List<ExchangeReturnOrderListOrderBean> getList() {
		return orderMobileList;
	}

	public void setList(List<ExchangeReturnOrderListOrderBean> list) {
		this.orderMobileList = list;
	}

	public Pager getPages() {
		return pages;
	}

	public void setPages(Pager pages) {
		this.pages = pages;
	}

}
