/*
 * Both strings start as null and are stored and returned exactly as set. Nothing here builds the
 * signature or checks it against the content.
 */
package com.talnetra.bg.bean.pay;

import java.io.Serializable;

/**
 * An Alipay order text and its signature.
 */
public class AliPaySignResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String content;
    private String sign;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
