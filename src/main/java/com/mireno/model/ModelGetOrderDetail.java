/*
 * Holds one order's detail for a response: the order record, its goods lines, the delivery address
 * and a payment string. Accessors only store and return fields with no checks, so unset parts stay
 * null and the goods list is shared by reference.
 */
package com.mireno.model;

import java.util.List;

public class ModelGetOrderDetail extends BaseInfo{
	private OrderInfo orderInfo;
	private List<OrderGoodsInfo> listOrderGoodsInfo;
	private AddressInfo addressInfo;
	private String payMent;
	
	public OrderInfo getOrderInfo() {
		return orderInfo;
	}
	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	public String getPayMent() {
		return payMent;
	}
	public void setPayMent(String payMent) {
		this.payMent = payMent;
	}
	public void setListOrderGoodsInfo(List<OrderGoodsInfo> listOrderGoodsInfo) {
		this.listOrderGoodsInfo = listOrderGoodsInfo;
	}
	
	public List<OrderGoodsInfo> getListOrderGoodsInfo() {
		return listOrderGoodsInfo;
	}
	public void setAddressInfo(AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}
	public AddressInfo getAddressInfo() {
		return addressInfo;
	}
	
}
