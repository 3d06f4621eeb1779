/*
 * Extends BaseResponse with an int result that reads 0 until set, so an unset result and an
 * explicit 0 look the same.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;

public class CollectStatusResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
