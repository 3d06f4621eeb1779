/*
 * Describes one shipment: carrier name and id, invoice number, express state and the goods shipped
 * in it. It can be passed between Android components through a Parcel. writeToParcel flattens the
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * sequence. It also implements Serializable for Java object streams.
 */
package com.mireno.activity.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OrderShipNew implements Parcelable, Serializable {

	private String shippingName;
	private List<OrderInfoItemsBean> orderGoodsInfo;
	private String shippingId;
	private String invoiceNo;
	private String expressState;

	public String getShippingName() {
		return shippingName;
	}

	public void setShippingName(String shippingName) {
		this.shippingName = shippingName;
	}

	public List<OrderInfoItemsBean> getOrderGoodsInfo() {
		return orderGoodsInfo;
	}

	public void setOrderGoodsInfo(List<OrderInfoItemsBean> orderGoodsInfo) {
		this.orderGoodsInfo = orderGoodsInfo;
	}

	public String getShippingId() {
		return shippingId;
	}

	public void setShippingId(String shippingId) {
		this.shippingId = shippingId;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getExpressState() {
		return expressState;
	}

	public void setExpressState(String expressState) {
		this.expressState = expressState;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that this parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes go in this order: goods list, shippingId, invoiceNo, expressState, shippingName.
		// Inserting or reordering a write without the matching read shifts every later read onto
		// the wrong value.
		dest.writeTypedList(this.orderGoodsInfo);
		dest.writeString(this.shippingId);
		dest.writeString(this.invoiceNo);
		dest.writeString(this.expressState);
		dest.writeString(this.shippingName);
	}

	public OrderShipNew() {
	}

	protected OrderShipNew(Parcel in) {
		// Reads mirror writeToParcel one for one. OrderInfoItemsBean.CREATOR rebuilds each
		// element, and a list written as null comes back as null rather than as an empty list.
		this.orderGoodsInfo = in.createTypedArrayList(OrderInfoItemsBean.CREATOR);
		this.shippingId = in.readString();
		this.invoiceNo = in.readString();
		this.expressState = in.readString();
		this.shippingName = in.readString();
	}

	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel; newArray
	 * supplies typed arrays when a parcel holds several shipments.
	 */
	public static final Parcelable.Creator<OrderShipNew> CREATOR = new Parcelable.Creator<OrderShipNew>() {
		@Override
		public OrderShipNew createFromParcel(Parcel source) {
			return new OrderShipNew(source);
		}

		@Override
		public OrderShipNew[] newArray(int size) {
			return new OrderShipNew[size];
		}
	};
}
