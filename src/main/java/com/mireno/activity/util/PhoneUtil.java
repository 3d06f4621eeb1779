package com.mireno.activity.util;

/**
 * Phone numbers as shown to the user.
 */
public class PhoneUtil {

    /**
     * Hides the middle four digits of an 11-digit mobile number: 13812345678 gives 138****5678.
     * Other texts come back unchanged ("" for null).
     */
    public static String setPhoneCode(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
