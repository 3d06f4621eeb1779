/*
 * Adds one BrandsActivites object as result on top of BaseResponse. result stays null until set,
 * and toString shows only result, not the base fields.
 */
package com.dalbelix.service.bean.brands;

import com.dalbelix.core.BaseResponse;

public class BrandsActivitesResponse extends BaseResponse {
    private static final long serialVersionUID = -6532629478058243622L;
    private BrandsActivites result;

    public BrandsActivites getResult() {
	return result;
    }

    public void setResult(BrandsActivites result) {
	this.result = result;
    }

    @Override
    public String toString() {
	return "BrandsActivitesResponse [result=" + result + "]";
    }
}
