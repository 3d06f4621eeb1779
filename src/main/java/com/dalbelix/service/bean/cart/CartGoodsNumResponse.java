/*
 * Reply envelope whose result is a single int, the cart goods count, which stays 0 until set.
 */
package com.dalbelix.service.bean.cart;

import com.dalbelix.core.BaseResponse;

public class CartGoodsNumResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
