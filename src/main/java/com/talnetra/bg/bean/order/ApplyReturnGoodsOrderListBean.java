/*
 * Pairs one page of return-request goods with its Pager; getList and setList read and write
 * returnOrderGoodsBean, so the bean property is named list.
 */
package com.talnetra.bg.bean.order;

import java.util.List;

public class ApplyReturnGoodsOrderListBean {
	private List<ApplyReturnOrderListGoodsInfo> returnOrderGoodsBean;
	private Pager pages;
	
	public List<ApplyReturnOrderListGoodsInfo> getList() {
		return returnOrderGoodsBean;
	}
	public void setList(List<ApplyReturnOrderListGoodsInfo> list) {
		this.returnOrderGoodsBean = list;
	}
	public Pager getPages() {
		return pages;
	}
	public void setPages(Pager pages) {
		this.pages = pages;
	}
}
