/*
 * Public-field holder for the integral and three amount values.
 */
package com.mireno.model;

/** 修改购物车、删除购物车返回的信息 */
public class DelCartMoneyInfo{
	public int integral;
	public double discount;
	public double goodsCount;
	public double cartCount;
}
