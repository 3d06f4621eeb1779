/*
 * Groups category and brand filter data for a query: current and parent categories, a list of
 * sub-filters, two brand filters and a long total. Accessors store and return references
 * unchanged, and toString prints only the current category and the sub-filter list.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;
import java.util.List;

/**品牌分类的model
 * 
 */
public class QueryFilter implements Serializable {

	/**
	 * Pinned so serialized instances stay readable after the class changes; altering it breaks
	 * deserialization of saved copies with InvalidClassException.
	 */
	private static final long serialVersionUID = -414845593459082444L;
	private Subs currentCategory;//当前查询条件
	private Subs parentCategory;
	private List<SubFilter> subFilters;
	private SubFilter brandFilter;
	private SubFilter brandFilterAll;
	/**
	 * A primitive long, so an unset total reads as 0.
	 */
	private long total;
	
	
	public Subs getParentCategory() {
		return parentCategory;
	}
	public void setParentCategory(Subs parentCategory) {
		this.parentCategory = parentCategory;
	}
	public SubFilter getBrandFilter() {
		return brandFilter;
	}
	public void setBrandFilter(SubFilter brandFilter) {
		this.brandFilter = brandFilter;
	}
	public SubFilter getBrandFilterAll() {
		return brandFilterAll;
	}
	public void setBrandFilterAll(SubFilter brandFilterAll) {
		this.brandFilterAll = brandFilterAll;
	}
	public Subs getCurrentCategory() {
		return currentCategory;
	}
	public void setCurrentCategory(Subs currentCategory) {
		this.currentCategory = currentCategory;
	}
	public List<SubFilter> getSubFilters() {
		return subFilters;
	}
	public void setSubFilters(List<SubFilter> subFilters) {
		this.subFilters = subFilters;
	}
	public long getTotal() {
		return total;
	}
	public void setTotal(long total) {
		this.total = total;
	}
	@Override
	public String toString() {
		return "QueryFilter [currentCategory=" + currentCategory + ", subFilters=" + subFilters + "]";
	}
	
	
	
}
