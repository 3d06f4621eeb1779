/*
 * Plain bean holding four amounts as doubles. Each is read and written through a getter and setter
 * with no checks, so negative or fractional values pass through unchanged.
 */
package com.mireno.model;

public class CardMoneyInfo {
	 private double discount;
	 private double packagecount;
	 private double cartCount;
	 private double goodsCount;
	 
	 
	 
	public double getGoodsCount() {
		return goodsCount;
	}
	public void setGoodsCount(double goodsCount) {
		this.goodsCount = goodsCount;
	}
	public double getDiscount() {
		return discount;
	}
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	public double getPackagecount() {
		return packagecount;
	}
	public void setPackagecount(double packagecount) {
		this.packagecount = packagecount;
	}
	public double getCartCount() {
		return cartCount;
	}
	public void setCartCount(double cartCount) {
		this.cartCount = cartCount;
	}
	 
	 
}
