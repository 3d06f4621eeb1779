/*
 * Cart line for redemption that keeps its own extensionId and productType; because the accessors
 * override CartProduct's, calls made even through a CartProduct reference read and write these two
 * fields.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;

public class RedemptionProduct extends CartProduct implements Serializable  {

	
	private static final long serialVersionUID = 6924082148884100249L;
	
	/**
	 * Stays 0 when never set.
	 */
	private int extensionId;// Product配件限购才有   
	private int productType;

	@Override
	public int getExtensionId() {
		return extensionId;
	}


	@Override
	public void setExtensionId(int extensionId) {
		this.extensionId = extensionId;
	}


	@Override
	public int getProductType() {
		return productType;
	}


	@Override
	public void setProductType(int productType) {
		this.productType = productType;
	}


	
	/**
	 * Prints only the two fields declared here and none inherited from CartProduct.
	 */
	@Override
	public String toString() {
		return "RedemptionProduct [extensionId=" + extensionId
				+ ", productType=" + productType + "]";
	}

	
	
}
