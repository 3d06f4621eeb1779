/*
 * Splits the raw answer on ';' and, for each part named resultStatus, result or memo, keeps the
 * text between its first '{' and last '}'. A null or empty answer leaves all three null.
 */
package com.mireno.util;

import android.text.TextUtils;

/**
 * The answer of an Alipay payment: resultStatus={..};memo={..};result={..}.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int start = part.indexOf('{');
            int end = part.lastIndexOf('}');
            String value = start < 0 || end < start ? "" : part.substring(start + 1, end);
            // resultStatus must be tested before result because it also starts with "result"; with
            // the branches swapped, the status would be filed as the result.
            if (part.startsWith("resultStatus")) {
                resultStatus = value;
            } else if (part.startsWith("result")) {
                result = value;
            } else if (part.startsWith("memo")) {
                memo = value;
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
}
