/*
 * Groups shipment results for one receiver: name, address, the list of OrderShipNew shipments and
 * a map from string keys to TrackInfo lists. Accessors store and return references unchanged.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderShipResultNew implements Serializable {

	private static final long serialVersionUID = -5861177893925577004L;
	private String receiveName;
	private String receiveAddress;
	/**
	 * Java serialization of this object succeeds only if the runtime Map, List and element objects
	 * are all Serializable; otherwise writeObject throws NotSerializableException.
	 */
	private Map<String, List<TrackInfo>> srvList;
	private List<OrderShipNew> orderShipInfo;

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public List<OrderShipNew> getOrderShipInfo() {
		return orderShipInfo;
	}

	public void setOrderShipInfo(List<OrderShipNew> orderShipInfo) {
		this.orderShipInfo = orderShipInfo;
	}

	public Map<String, List<TrackInfo>> getSrvList() {
		return srvList;
	}

	public void setSrvList(Map<String, List<TrackInfo>> srvList) {
		this.srvList = srvList;
	}
}
