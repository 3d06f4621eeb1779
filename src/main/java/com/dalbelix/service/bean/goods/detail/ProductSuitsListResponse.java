/*
 * Reply envelope whose result is a list of ProductDetails for the product's suits, null until set.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;
import java.util.List;

public class ProductSuitsListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private List<ProductDetails> result;

    public List<ProductDetails> getResult() {
        return result;
    }

    public void setResult(List<ProductDetails> result) {
        this.result = result;
    }

}
