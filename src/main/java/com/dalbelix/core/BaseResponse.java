package com.dalbelix.core;

import java.io.Serializable;

/**
 * Envelope of every Volley reply: isOk "0" is success, msg the text to show; subclasses add
 * result.
 */
public class BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private String isOk;
    private String msg;

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
