/*
 * Carries one reply: a success flag, a payload whose type T each request chooses, and a message
 * and error code for failures. It holds no logic, only bean accessors.
 */
package com.mireno.activity.base;

/**
 * The envelope of every HttpApi reply: {"ok":true|false,"result":...,"message":"...","errorCode":"..."}.
 * "10001" as errorCode means the session is gone (BasePresenter.ResultCallback).
 */
public class BaseModel<T> {
    /**
     * isOk rather than getOk follows bean naming for a boolean property called ok.
     */
    private boolean ok;
    private T result;
    private String message;
    /**
     * Kept as a String, so codes must be compared as text, not as numbers.
     */
    private String errorCode;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
