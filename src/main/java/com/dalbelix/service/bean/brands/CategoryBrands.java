/*
 * Pairs a Pager with one page of CategoryBrandsItem entries, the object returned as result by
 * CategoryBrandsResponse.
 */
package com.dalbelix.service.bean.brands;

import com.talnetra.bg.bean.Pager;

import java.io.Serializable;
import java.util.List;

public class CategoryBrands implements Serializable {

	private static final long serialVersionUID = -8300235133950980654L;
	/**
	 * pages and the brand list are set separately, so nothing keeps them in step, and either may
	 * be null.
	 */
	private Pager pages;
	private List<CategoryBrandsItem> product_lib_brand_list;
	

	/**
	 * @param pages the pages to set
	 */
	public void setPages(Pager pages) {
		this.pages = pages;
	}

	/**
	 * @return the pages
	 */
	public Pager getPages() {
		return pages;
	}

	/**
	 * @return the product_lib_brand_list
	 */
	public List<CategoryBrandsItem> getProduct_lib_brand_list() {
		return product_lib_brand_list;
	}

	/**
	 * @param product_lib_brand_list
	 *            the product_lib_brand_list to set
	 */
	public void setProduct_lib_brand_list(
			List<CategoryBrandsItem> product_lib_brand_list) {
		this.product_lib_brand_list = product_lib_brand_list;
	}

	@Override
	public String toString() {
		// The whole list is printed, so the output grows with the number of brands, each rendered
		// by CategoryBrandsItem.toString.
		return "CategoryBrands [pages=" + pages
				+ ", product_lib_brand_list=" + product_lib_brand_list + "]";
	}
}
