/*
 * Response whose result is a list of ProductGallery entries; setResult stores the list reference
 * as given, and toString prints the list through its own toString.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GoodsGalleryResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -7751790794492748780L;
	
	private List<ProductGallery> result;

	public List<ProductGallery> getResult() {
		return result;
	}

	public void setResult(List<ProductGallery> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsGalleryResponse [result=" + result + "]";
	}

}
