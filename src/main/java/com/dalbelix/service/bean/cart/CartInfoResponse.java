/*
 * Reply envelope for the cart: result nests a status code and the CartInfo, so callers read
 * result.code before result.data.
 */
package com.dalbelix.service.bean.cart;

import com.dalbelix.core.BaseResponse;
import java.io.Serializable;

public class CartInfoResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private CartInfoResult result;

    public CartInfoResult getResult() {
        return result;
    }

    public void setResult(CartInfoResult result) {
        this.result = result;
    }

    /** code 0: done; others: cart error codes (CartStatusCode) */
    public static class CartInfoResult implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * As an int, a missing code reads as 0, the same value that means done.
         */
        private int code;
        /**
         * Null until set, so check it before use even when code is 0.
         */
        private CartInfo data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public CartInfo getData() {
            return data;
        }

        public void setData(CartInfo data) {
            this.data = data;
        }

    }
}
