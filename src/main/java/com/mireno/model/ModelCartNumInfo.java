/*
 * Response extending BaseInfo with the updated cart count as an int.
 */
package com.mireno.model;

//更新购物车数量返回对象
public class ModelCartNumInfo extends BaseInfo {
	private int cartNum;

	public void setCartNum(int cartNum) {
		this.cartNum = cartNum;
	}

	public int getCartNum() {
		return cartNum;
	}
}
