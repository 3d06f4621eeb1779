/*
 * Serializable result for one page of brands a coupon applies to: a Pager, the brand and goods
 * counts, a range code and the CategoryBrandsItem list. It shares brandCount, goodsCount,
 * rangeCode and pager with CanUseCouponGoodsListResult and differs only in the list it carries.
 */
package com.talnetra.bg.bean.user;

import com.dalbelix.service.bean.brands.CategoryBrandsItem;
import com.talnetra.bg.bean.Pager;

import java.io.Serializable;
import java.util.List;

public class CanUseCouponBrandsListResult implements Serializable {
	
	private static final long serialVersionUID = -5471215505097094088L;
	private Pager pager;
	/**
	 * Counts are plain ints set by the caller; nothing here ties them to the size of the list.
	 */
	private int brandCount;
	private int goodsCount;
	private String rangeCode;
	private List<CategoryBrandsItem> resultBrandLlistBean;
	
	public Pager getPager() {
		return pager;
	}

	public void setPager(Pager pager) {
		this.pager = pager;
	}

	public int getBrandCount() {
		return brandCount;
	}

	public void setBrandCount(int brandCount) {
		this.brandCount = brandCount;
	}

	public int getGoodsCount() {
		return goodsCount;
	}
	
	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}
	
	public String getRangeCode() {
		return rangeCode;
	}
	
	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}
	
	public List<CategoryBrandsItem> getResultBrandLlistBean() {
		return resultBrandLlistBean;
	}
	
	public void setResultBrandLlistBean(
			List<CategoryBrandsItem> resultBrandLlistBean) {
		this.resultBrandLlistBean = resultBrandLlistBean;
	}

	
}
