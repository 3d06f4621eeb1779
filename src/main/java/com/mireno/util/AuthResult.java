package com.mireno.util;

import android.text.TextUtils;

/**
 * The answer of an Alipay authorisation:
 * resultStatus={..};memo={..};result={success="true"&auth_code="..."&result_code="200"&...}.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = braced(part);
            } else if (part.startsWith("result")) {
                result = braced(part);
            } else if (part.startsWith("memo")) {
                memo = braced(part);
            }
        }
        if (result != null) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("auth_code")) {
                    authCode = quoted(pair);
                } else if (pair.startsWith("result_code")) {
                    resultCode = quoted(pair);
                }
            }
        }
    }

    private static String braced(String part) {
        int start = part.indexOf('{');
        int end = part.lastIndexOf('}');
        return start < 0 || end < start ? "" : part.substring(start + 1, end);
    }

    private static String quoted(String pair) {
        String value = pair.substring(pair.indexOf('=') + 1);
        if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
