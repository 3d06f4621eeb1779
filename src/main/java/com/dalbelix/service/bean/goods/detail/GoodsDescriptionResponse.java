/*
 * Reply envelope whose result is the product description as a single string.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

/**
 * result: the description of the product.
 */
public class GoodsDescriptionResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    /**
     * Null until set.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
