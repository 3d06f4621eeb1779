/*
 * Thin wrapper that holds one ColorsListOrSizesList as saleAttrList, so inside
 * ChoosableColorOrSizeResponse the bean path reads result.saleAttrList.saleAttr1List.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

public class GoodsSaleAttrList implements Serializable{
	
	private static final long serialVersionUID = 8119237226386121048L;
	
	private ColorsListOrSizesList saleAttrList;

	public ColorsListOrSizesList getSaleAttrList() {
		return saleAttrList;
	}

	public void setSaleAttrList(ColorsListOrSizesList saleAttrList) {
		this.saleAttrList = saleAttrList;
	}

	@Override
	public String toString() {
		return "ColorOrSizeResponse [saleAttrList=" + saleAttrList + "]";
	}

	 
}
