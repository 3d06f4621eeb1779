/*
 * Serializable pair of an orderCode string and an Integer count of orders for it.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class UserOrderCountBean implements Serializable {

	private static final long serialVersionUID = 4066930432210348385L;
	
	private String orderCode;
	/**
	 * Boxed Integer, so the count is null, not 0, until set; unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer orderStatusCount;
	
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public Integer getOrderStatusCount() {
		return orderStatusCount;
	}
	public void setOrderStatusCount(Integer orderStatusCount) {
		this.orderStatusCount = orderStatusCount;
	}
	
	

}
