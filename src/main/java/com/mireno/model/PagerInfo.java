/*
 * Holds the paging numbers of a list reply as four primitive ints with plain accessors.
 */
package com.mireno.model;

import java.io.Serializable;

/** Paging of a list reply. */
public class PagerInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ints, not Integer, so any value the reply lacks reads 0 rather than null, and nothing here
	 * checks that cpage lies within pages.
	 */
	private int pages;
	private int cpage;
	private int count;
	private int pagesize;

	public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public int getCpage() {
		return cpage;
	}

	public void setCpage(int cpage) {
		this.cpage = cpage;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getPagesize() {
		return pagesize;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
}
