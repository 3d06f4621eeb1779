/*
 * Holds one selectable colour option of a product detail view: its code, display name, image,
 * stock count, key and two boolean UI flags, all read and written through plain accessors.
 * Equality and hashing look only at the key, name and code strings. Two options that differ just
 * in image, stock or flags are therefore treated as the same colour in sets, maps and
 * List.contains.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

/**
 * 商品详情可选颜色
 * 
 */
public class ProductColor implements Serializable{
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -6073611922728794128L;
	/**
	 * 颜色编码
	 */
	private String saleAttr1ValueCode;
	/**
	 * 颜色名称
	 */
	private String saleAttr1Value;
	
	/**
	 * 颜色图
	 */
	private String imageUrl;
	
	/**
	 * 该颜色可选库存
	 */
	private int stockNum;
	/**
	 * 颜色序列号（ col_1 ,col_2 ,...）
	 */
	private String saleAttr1Key;
	/**
	 * 是否选中(false:不可选 true:可选)
	 */
	private boolean choose;
	/**是否可以点击(false:不可选 true:可选)*/
	private boolean readabled;
	public String getSaleAttr1ValueCode() {
		return saleAttr1ValueCode;
	}
	public void setSaleAttr1ValueCode(String saleAttr1ValueCode) {
		this.saleAttr1ValueCode = saleAttr1ValueCode;
	}
	public String getSaleAttr1Value() {
		return saleAttr1Value;
	}
	public void setSaleAttr1Value(String saleAttr1Value) {
		this.saleAttr1Value = saleAttr1Value;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public int getStockNum() {
		return stockNum;
	}
	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	public String getSaleAttr1Key() {
		return saleAttr1Key;
	}
	public void setSaleAttr1Key(String saleAttr1Key) {
		this.saleAttr1Key = saleAttr1Key;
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
	 * Prints every field except readabled, under the label ChoosableColor.
	 */
	@Override
	public String toString() {
		return "ChoosableColor [saleAttr1ValueCode=" + saleAttr1ValueCode + ", saleAttr1Value=" + saleAttr1Value
				+ ", imageUrl=" + imageUrl + ", stockNum=" + stockNum + ", saleAttr1Key=" + saleAttr1Key + ", choose="
				+ choose + "]";
	}
	
	/**
	 * Folds key, name and code with the usual multiply-by-31 step, with null counting as 0. With
	 * all three null the result is 31*(31*(31*1)) = 29791.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((saleAttr1Key == null) ? 0 : saleAttr1Key.hashCode());
		result = prime * result + ((saleAttr1Value == null) ? 0 : saleAttr1Value.hashCode());
		result = prime * result + ((saleAttr1ValueCode == null) ? 0 : saleAttr1ValueCode.hashCode());
		return result;
	}
	/**
	 * Null-safe string match: two nulls match, and a single null never does.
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
		else if(obj instanceof ProductColor){
			ProductColor that = (ProductColor) obj;
			// All three strings must match; stock, image and both flags are ignored, in step with
			// hashCode.
			if(!(same(this.saleAttr1Key, that.saleAttr1Key) && same(this.saleAttr1Value, that.saleAttr1Value) && same(this.saleAttr1ValueCode, that.saleAttr1ValueCode))){
				r = false;
			}
		}
		else
			r = false;
		
		return r;
	}
}
