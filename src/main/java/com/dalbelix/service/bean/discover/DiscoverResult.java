/*
 * One page of brand entries for the browse list, together with its Pager and a total record count;
 * total is a separate field, so it holds whatever the caller set and not the size of the list.
 */
package com.dalbelix.service.bean.discover;

import com.talnetra.bg.bean.Pager;

import java.io.Serializable;
import java.util.List;

public class DiscoverResult implements Serializable {
	
	private static final long serialVersionUID = -4823700369711774844L;
	private Pager pages;
	private List<DiscoverBean> returnProductByBrandCodeBeans;
	private int total;//总记录数;
	
	public Pager getPages() {
		return pages;
	}
	public void setPages(Pager pages) {
		this.pages = pages;
	}
	public List<DiscoverBean> getReturnProductByBrandCodeBeans() {
		return returnProductByBrandCodeBeans;
	}
	public void setReturnProductByBrandCodeBeans(
			List<DiscoverBean> returnProductByBrandCodeBeans) {
		this.returnProductByBrandCodeBeans = returnProductByBrandCodeBeans;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}

}
