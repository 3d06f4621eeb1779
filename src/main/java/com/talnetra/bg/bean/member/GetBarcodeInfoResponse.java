package com.talnetra.bg.bean.member;

import com.dalbelix.core.BaseResponse;

/**
 * A BaseResponse that adds one text field, result, with a getter and a setter.
 */
public class GetBarcodeInfoResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
