package com.mireno.activity.util;

/**
 * Password rules.
 */
public class PwdCheckUtil {

    /**
     * True when the text holds letters and digits only, with at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+$");
    }
}
