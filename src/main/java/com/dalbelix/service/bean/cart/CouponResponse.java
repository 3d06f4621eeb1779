/*
 * Reply envelope whose result is the coupon list itself, null until set.
 */
package com.dalbelix.service.bean.cart;

import com.dalbelix.core.BaseResponse;
import java.util.List;

public class CouponResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private List<Coupon> result;

    public List<Coupon> getResult() {
        return result;
    }

    public void setResult(List<Coupon> result) {
        this.result = result;
    }

}
