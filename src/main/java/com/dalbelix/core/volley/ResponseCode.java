/*
 * Named integer codes for error, success, warning and re-login outcomes.
 */
package com.dalbelix.core.volley;

public class ResponseCode {
    /**
     * 错误
     */
    public static final int ERROR = 0;
    /**
     * 正确
     */
    public static final int SUCCESS = 17;
    /**
     * 警告
     */
    public static final int WARN = 18;
    /**
     * 重新登录
     */
    public static final int RELOGIN = 21;
}
