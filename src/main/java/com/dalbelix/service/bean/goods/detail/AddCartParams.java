/*
 * Carries what an add-to-cart request sends: the product system code, the codes of the two chosen
 * sale-attribute values and an integer rule version. The setters store values as given, and
 * toString prints all four fields for logging.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

/**
 * 添加到购物车参数装载类
 *
 */
public class AddCartParams implements Serializable {
	
	private static final long serialVersionUID = 7548374926456546180L;
	
	private String saleAttr1ValueCode;
	private String saleAttr2ValueCode;
	private String productSysCode;
	/**
	 * Reads 0 when never set, while the three code strings stay null.
	 */
	private int    ruleVersion;
	

	public String getSaleAttr1ValueCode() {
		return saleAttr1ValueCode;
	}

	public void setSaleAttr1ValueCode(String saleAttr1ValueCode) {
		this.saleAttr1ValueCode = saleAttr1ValueCode;
	}

	public String getSaleAttr2ValueCode() {
		return saleAttr2ValueCode;
	}

	public void setSaleAttr2ValueCode(String saleAttr2ValueCode) {
		this.saleAttr2ValueCode = saleAttr2ValueCode;
	}

	public String getProductSysCode() {
		return productSysCode;
	}

	public void setProductSysCode(String productSysCode) {
		this.productSysCode = productSysCode;
	}

	public int getRuleVersion() {
		return ruleVersion;
	}

	public void setRuleVersion(int ruleVersion) {
		this.ruleVersion = ruleVersion;
	}

	@Override
	public String toString() {
		return "AddCartParams [saleAttr1ValueCode=" + saleAttr1ValueCode
				+ ", saleAttr2ValueCode=" + saleAttr2ValueCode
				+ ", productSysCode=" + productSysCode + ", ruleVersion="
				+ ruleVersion + "]";
	}
}
