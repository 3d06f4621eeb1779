/*
 * Wraps one CategoryBrands object, so result holds both the pager and the brand list. toString
 * shows only result, not the BaseResponse fields.
 */
package com.dalbelix.service.bean.brands;

import com.dalbelix.core.BaseResponse;

public class CategoryBrandsResponse extends BaseResponse {
    private static final long serialVersionUID = -4279566759236452859L;
    private CategoryBrands result;

    public CategoryBrands getResult() {
	return result;
    }

    public void setResult(CategoryBrands result) {
	this.result = result;
    }

    @Override
    public String toString() {
	return "CategoryBrandsResponse [result=" + result + "]";
    }
}
