/*
 * Carries a list of BrandsItem as result on top of BaseResponse. toString prints only that list,
 * with each element printed by its own toString.
 */
package com.dalbelix.service.bean.brands;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class BransA_ZResponse extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 4512236152747051551L;
    private List<BrandsItem> result;

    public List<BrandsItem> getResult() {
	return result;
    }

    public void setResult(List<BrandsItem> result) {
	this.result = result;
    }

    @Override
    public String toString() {
	return "BransA_ZResponse [result=" + result + "]";
    }
}
