/*
 * Holds one selectable size option of a product detail view: code, display name, stock count, key
 * and two boolean UI flags, kept through plain accessors. Equality and hashing use only the key,
 * name and code strings. Sizes that differ only in stock or flags collapse into one entry in a
 * HashSet or HashMap.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

/**
 * 商品详情可选尺码
 * 
 */
public class ProductSize implements Serializable{
	/**
	 * Fixed serialization version; altering it breaks deserialization of instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 8931161173644080412L;
	/**
	 * 尺码编码
	 */
	private String saleAttr2ValueCode;
	/**
	 * 尺码名称
	 */
	private String saleAttr2Value;
	
	/**
	 * 尺码该颜色可选库存
	 */
	private int stockNum = 0;

	/**
	 * 尺码序列号（ s_1 ,s_2 ,...）
	 */
	private String saleAttr2Key;
	/**
	 * 是否选中(false:不可选 true:可选)
	 */
	private boolean choose;
	/**是否可以点击(false:不可选 true:可选)*/
	private boolean readabled;
	public String getSaleAttr2ValueCode() {
		return saleAttr2ValueCode;
	}
	public void setSaleAttr2ValueCode(String saleAttr2ValueCode) {
		this.saleAttr2ValueCode = saleAttr2ValueCode;
	}
	public String getSaleAttr2Value() {
		return saleAttr2Value;
	}
	public void setSaleAttr2Value(String saleAttr2Value) {
		this.saleAttr2Value = saleAttr2Value;
	}
	public int getStockNum() {
		return stockNum;
	}
	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}
	public String getSaleAttr2Key() {
		return saleAttr2Key;
	}
	public void setSaleAttr2Key(String saleAttr2Key) {
		this.saleAttr2Key = saleAttr2Key;
	}
	public boolean isChoose() {
		return choose;
	}
	public void setChoose(boolean choose) {
		this.choose = choose;
	}
	public boolean isReadabled() {
		return readabled;
	}
	public void setReadabled(boolean readabled) {
		this.readabled = readabled;
	}
	
	/**
	 * Prints code, name, stock and key under the label ChoosableSize; neither flag is shown.
	 */
	@Override
	public String toString() {
		return "ChoosableSize [saleAttr2ValueCode=" + saleAttr2ValueCode + ", saleAttr2Value=" + saleAttr2Value
				+ ", stockNum=" + stockNum + ", saleAttr2Key=" + saleAttr2Key + "]";
	}
	
	/**
	 * Applies the same 31-based fold to the three strings equals compares, so equal sizes hash
	 * alike. For example, key s_1 with null name and code gives 961*(31+"s_1".hashCode()).
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((saleAttr2Key == null) ? 0 : saleAttr2Key.hashCode());
		result = prime * result + ((saleAttr2Value == null) ? 0 : saleAttr2Value.hashCode());
		result = prime * result + ((saleAttr2ValueCode == null) ? 0 : saleAttr2ValueCode.hashCode());
		return result;
	}
	/**
	 * Null-safe match: both null is true, and exactly one null is false.
	 */
	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
	@Override
	public boolean equals(Object obj) {
		boolean r = true;
		if (this == obj){
			r = true;
		}
		else if (obj == null){
			r = false;
		}
		else if(obj instanceof ProductSize){
			ProductSize that = (ProductSize) obj;
			// A same-class match needs all three strings equal; stockNum and the flags play no
			// part.
			if(!(same(this.saleAttr2Key, that.saleAttr2Key) && same(this.saleAttr2Value, that.saleAttr2Value) && same(this.saleAttr2ValueCode, that.saleAttr2ValueCode))){
				r = false;
			}
		}
		else
			r = false;
		
		return r;
	}
}
