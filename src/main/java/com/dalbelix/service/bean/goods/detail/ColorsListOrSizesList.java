/*
 * Holds a product's two sale-attribute lists, with saleAttr1List typed as ProductColor and
 * saleAttr2List typed as ProductSize; either list stays null until set, so readers must check
 * before they iterate.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;

public class ColorsListOrSizesList implements Serializable {
	
	private static final long serialVersionUID = 8119237226386121048L;
	
	private List<ProductColor> saleAttr1List;
	private List<ProductSize> saleAttr2List;
	
	public List<ProductColor> getSaleAttr1List() {
		return saleAttr1List;
	}
	public void setSaleAttr1List(List<ProductColor> saleAttr1List) {
		this.saleAttr1List = saleAttr1List;
	}
	public List<ProductSize> getSaleAttr2List() {
		return saleAttr2List;
	}
	public void setSaleAttr2List(List<ProductSize> saleAttr2List) {
		this.saleAttr2List = saleAttr2List;
	}
	
	@Override
	public String toString() {
		return "ColorsListOrSizesList [saleAttr1List=" + saleAttr1List
				+ ", saleAttr2List=" + saleAttr2List + "]";
	}

	
}
