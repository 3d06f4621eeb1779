/*
 * Serializable result for one page of goods a coupon applies to, pairing brand and goods counts, a
 * range code and a Pager with a list of CanUseCouponGoodsBean.
 */
package com.talnetra.bg.bean.user;

import com.talnetra.bg.bean.Pager;

import java.io.Serializable;
import java.util.List;

public class CanUseCouponGoodsListResult implements Serializable {
	
	private static final long serialVersionUID = -5471215505097094088L;
	/**
	 * Both counts default to 0 until their setters run.
	 */
	private int brandCount;
	private int goodsCount;
	private String rangeCode;
	private Pager pager;
	private List<CanUseCouponGoodsBean> returnSearchGoodsBean;
	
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
	
	public Pager getPager() {
		return pager;
	}

	public void setPager(Pager pager) {
		this.pager = pager;
	}

	/**
	 * Returns the stored list itself, so callers that modify it change this result; it is null
	 * until the setter runs.
	 */
	public List<CanUseCouponGoodsBean> getReturnSearchGoodsBean() {
		return returnSearchGoodsBean;
	}
	
	public void setReturnSearchGoodsBean(
			List<CanUseCouponGoodsBean> returnSearchGoodsBean) {
		this.returnSearchGoodsBean = returnSearchGoodsBean;
	}

}
