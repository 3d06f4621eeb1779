/*
 * Serializable holder that pairs one OrderInfo with its list of OrderShip records and a list of
 * payment names; plain getters and setters store and return each value unchanged.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderShipResult implements Serializable {
	private static final long serialVersionUID = -5861177893925577004L;
	private OrderInfo order;
	private List<OrderShip> ship;
	private List<String> pay_name;

	public OrderInfo getOrder() {
		return order;
	}

	public void setOrder(OrderInfo order) {
		this.order = order;
	}

	public List<OrderShip> getShip() {
		return ship;
	}

	public void setShip(List<OrderShip> ship) {
		this.ship = ship;
	}

	public List<String> getPay_name() {
		return pay_name;
	}

	public void setPay_name(List<String> pay_name) {
		this.pay_name = pay_name;
	}
}
