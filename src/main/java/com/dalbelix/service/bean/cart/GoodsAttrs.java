/*
 * Holds one attribute of a Goods as a numeric key id, a numeric value id and a display string. The
 * ids start at 0, and valueStr is initialized, so it is null only if a caller sets it to null.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;

/**
 * 商品属性
 */
public class GoodsAttrs implements Serializable{
	
	private static final long serialVersionUID = 7432591782567528065L;
	
	private int attrKeyId;
	
	private int attrValueId;
	
	private String valueStr = "";

	
	public int getAttrKeyId() {
		return attrKeyId;
	}

	public void setAttrKeyId(int attrKeyId) {
		this.attrKeyId = attrKeyId;
	}

	public int getAttrValueId() {
		return attrValueId;
	}

	public void setAttrValueId(int attrValueId) {
		this.attrValueId = attrValueId;
	}

	public String getValueStr() {
		return valueStr;
	}

	public void setValueStr(String valueStr) {
		this.valueStr = valueStr;
	}

	@Override
	public String toString() {
		return "GoodsAttrs [attrKeyId=" + attrKeyId + ", attrValueId="
				+ attrValueId + ", valueStr=" + valueStr + "]";
	}

	
}
