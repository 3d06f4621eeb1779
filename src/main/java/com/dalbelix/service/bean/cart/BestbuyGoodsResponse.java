/*
 * Reply envelope whose result does not hold the goods list directly. The list sits one level down,
 * in result's data field.
 */
package com.dalbelix.service.bean.cart;

import com.dalbelix.core.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class BestbuyGoodsResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private BestbuyGoodsResult result;

    public BestbuyGoodsResult getResult() {
        return result;
    }

    public void setResult(BestbuyGoodsResult result) {
        this.result = result;
    }

    /**
     * Nested holder, serializable like its enclosing response.
     */
    public static class BestbuyGoodsResult implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Stays null until set, so a reply without data yields a null list.
         */
        private List<BestbuyGoods> data;

        public List<BestbuyGoods> getData() {
            return data;
        }

        public void setData(List<BestbuyGoods> data) {
            this.data = data;
        }

    }
}
