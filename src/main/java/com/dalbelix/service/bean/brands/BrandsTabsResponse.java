/*
 * Carries a list of BrandsTab as result on top of BaseResponse. The list is stored and returned by
 * reference and is null until setResult runs.
 */
package com.dalbelix.service.bean.brands;

import com.dalbelix.core.BaseResponse;

import java.util.List;

public class BrandsTabsResponse  extends BaseResponse{
    private static final long serialVersionUID = 8536060726583255288L;
    private List<BrandsTab> result;

    public List<BrandsTab> getResult() {
        return result;
    }


    public void setResult(List<BrandsTab> result) {
        this.result = result;
    }


    @Override
    public String toString() {
	return "BrandsTabsResponse [result=" + result + "]";
    }
}
