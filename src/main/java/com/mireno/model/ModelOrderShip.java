/*
 * Groups an order with its shipments, a sending-way string and a list of payment-way strings, for
 * one response built on BaseInfo. Accessors only store and return references; nothing ties the
 * shipments to the order or checks them.
 */
package com.mireno.model;

import java.util.List;

public class ModelOrderShip extends BaseInfo {

	private OrderInfo orderInfo;
	private List<Ship> listShip;
	private String sendWay;
	private List<String> payWay;

	public List<String> getPayWay() {
		return payWay;
	}

	public void setPayWay(List<String> payWay) {
		this.payWay = payWay;
	}

	public String getSendWay() {
		return sendWay;
	}

	public void setSendWay(String sendWay) {
		this.sendWay = sendWay;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setListShip(List<Ship> listShip) {
		this.listShip = listShip;
	}

	public List<Ship> getListShip() {
		return listShip;
	}

}
