/*
 * Serializable page of articles that pairs the list of ResultArticleBean entries for one page with
 * the Pager describing it. Both are null until set.
 */
package com.talnetra.bg.bean.member;

import com.talnetra.bg.bean.Pager;

import java.io.Serializable;
import java.util.List;

public class ResultArticleListBean implements Serializable {
	private static final long serialVersionUID = -5410090184275920546L;
	
	private List<ResultArticleBean> list;
	private Pager pages;
	
	public List<ResultArticleBean> getList() {
		return list;
	}
	public void setList(List<ResultArticleBean> list) {
		this.list = list;
	}
	public Pager getPages() {
		return pages;
	}
	public void setPages(Pager pages) {
		this.pages = pages;
	}
}
