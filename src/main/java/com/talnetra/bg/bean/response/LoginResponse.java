/*
 * Extends BaseResponse with two payloads, a String result and a UserInfo object, each stored and
 * returned through plain accessors.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.UserInfo;

/**
 * result: the user id; data: the user.
 */
public class LoginResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private String result;
    /**
     * The UserInfo is held by reference, so later changes to that object show through getData.
     */
    private UserInfo data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

}
