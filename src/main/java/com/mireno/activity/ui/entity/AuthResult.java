/*
 * Parses the map from an Alipay sign-in once, in the constructor, and keeps the parts in fields
 * that only have getters.
 */
package com.mireno.activity.ui.entity;

import java.util.Map;

/**
 * The result map of an Alipay sign-in (AuthTask.authV2): resultStatus, memo, and result, whose
 * "&"-separated pairs hold result_code ("200" = granted) and auth_code. removeBrackets drops the
 * quotes around those values.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result != null) {
            // Example: result_code="200"&auth_code="abc" with removeBrackets set gives resultCode
            // 200 and authCode abc.
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                // A pair with no '=' is skipped.
                if (eq < 0) {
                    continue;
                }
                // Everything after the first '=' is the value, so a value that itself contains '='
                // stays whole.
                String value = pair.substring(eq + 1);
                // The quotes are stripped only when both ends are quotes and the length is at
                // least 2, so a lone quote is kept.
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                // Other keys are ignored, and if a key repeats, the last pair wins.
                if (pair.startsWith("result_code=")) {
                    resultCode = value;
                } else if (pair.startsWith("auth_code=")) {
                    authCode = value;
                }
            }
        }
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
