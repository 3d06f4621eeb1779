/*
 * Response whose result is a single promotion goods bean, set and returned as given, null until
 * set.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.product.NMGoodsBean;

public class NMPromotionResponse extends BaseResponse {
    private static final long serialVersionUID = -6859457622426973060L;
    private NMGoodsBean result;

    public NMGoodsBean getResult() {
        return result;
    }

    public void setResult(NMGoodsBean result) {
        this.result = result;
    }

}
