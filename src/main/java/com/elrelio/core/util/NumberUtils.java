package com.elrelio.core.util;

/**
 * Number parsing without exceptions.
 */
public class NumberUtils {

    /** 0 when the text is null or not an integer. */
    public static int toInt(String str) {
        return toInt(str, 0);
    }

    public static int toInt(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
