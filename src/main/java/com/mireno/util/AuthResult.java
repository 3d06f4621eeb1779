/*
 * Builds on the parent's split of the raw answer, then reads the auth_code and result_code pairs
 * out of its result part and drops the quotes around them. Both codes stay null when the result
 * part is missing or lacks those pairs.
 */
package com.mireno.util;

/**
 * The answer of an Alipay authorisation:
 * resultStatus={..};memo={..};result={success="true"&auth_code="..."&result_code="200"&...}.
 */
public class AuthResult extends PayResult {

    private String resultCode;
    private String authCode;

    public AuthResult(String rawResult) {
        super(rawResult);
        if (getResult() != null) {
            for (String pair : getResult().split("&")) {
                if (pair.startsWith("auth_code")) {
                    authCode = quoted(pair);
                } else if (pair.startsWith("result_code")) {
                    resultCode = quoted(pair);
                }
            }
        }
    }

    private static String quoted(String pair) {
        String value = pair.substring(pair.indexOf('=') + 1);
        // A lone quote character passes both end tests, so the length check leaves it as it is
        // instead of cutting it.
        if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
