package com.mireno.stat.http;

/**
 * Text checks of the statistics layer.
 */
public class StringUtils {

    /** True for null, "" and whitespace only. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
