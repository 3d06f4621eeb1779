package com.mireno.activity.ui.entity;

/**
 * Reply payload of app/dalbelix/alipayLoginAuthSign (JSON keys = field names).
 */
public class AliSign {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
