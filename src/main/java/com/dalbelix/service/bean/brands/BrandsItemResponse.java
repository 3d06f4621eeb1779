/*
 * Adds one CategoryBrandsItem as result on top of BaseResponse. toString shows only result, so the
 * base fields do not appear in its output.
 */
package com.dalbelix.service.bean.brands;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class BrandsItemResponse extends BaseResponse implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized copies loadable after compatible class changes;
     * changing it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 8173295199997798801L;
    private CategoryBrandsItem result;

    public CategoryBrandsItem getResult() {
	return result;
    }

    public void setResult(CategoryBrandsItem result) {
	this.result = result;
    }


    @Override
    public String toString() {
	return "BrandsItemResponse [result=" + result + "]";
    }
}
