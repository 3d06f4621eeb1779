/*
 * Reply envelope whose result nests a numeric code and one CartItem as data, so readers check code
 * and then take data.
 */
package com.dalbelix.service.bean.cart;

import com.dalbelix.core.BaseResponse;
import java.io.Serializable;

public class CartGoodsNumModifyResultResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private ModifyResult result;

    public ModifyResult getResult() {
        return result;
    }

    public void setResult(ModifyResult result) {
        this.result = result;
    }

    public static class ModifyResult implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The code is an int and is 0 until set.
         */
        private int code;
        /**
         * Stays null until set, so code can arrive without an item.
         */
        private CartItem data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public CartItem getData() {
            return data;
        }

        public void setData(CartItem data) {
            this.data = data;
        }

    }
}
