/*
 * Bundles a SearchProductList with a Pager, pairing one page of search results with its paging
 * data. Both are set independently, and nothing here checks that they agree.
 */
package com.dalbelix.service.bean.index;

import com.dalbelix.service.bean.goods.search.SearchProductList;
import com.talnetra.bg.bean.Pager;

import java.io.Serializable;

public class HotsaleGoods implements Serializable {

	private static final long serialVersionUID = -1688959554081614054L;

	private SearchProductList search_result_bean;
	private Pager pages;

	public SearchProductList getSearch_result_bean() {
		return search_result_bean;
	}

	public void setSearch_result_bean(SearchProductList search_result_bean) {
		this.search_result_bean = search_result_bean;
	}

	public Pager getPages() {
		return pages;
	}

	public void setPages(Pager pages) {
		this.pages = pages;
	}

	@Override
	public String toString() {
		// Printed under the label HostsaleGoods, so logs show that spelling.
		return "HostsaleGoods [search_result_bean=" + search_result_bean + ", pages=" + pages + "]";
	}

}
