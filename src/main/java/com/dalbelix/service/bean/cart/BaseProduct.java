/*
 * Abstract serializable base that holds a product type code and an extension id for its
 * subclasses; extensionId is set to 0 explicitly, and productType also reads 0 until it is set.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;

public abstract class BaseProduct implements Serializable{
	
	private static final long serialVersionUID = 7081973520951447296L;
	
	// 商品类型
	private int productType;
	// 扩展键
    private int extensionId = 0;
	
	public int getProductType() {
		return productType;
	}
	public void setProductType(int productType) {
		this.productType = productType;
	}
	
	public int getExtensionId() {
		return extensionId;
	}
	public void setExtensionId(int extensionId) {
		this.extensionId = extensionId;
	}
	
}
