package com.mireno.activity.util;

import com.mireno.util.AndroidUtil;

/**
 * Phone numbers as shown to the user.
 */
public class PhoneUtil {

    /**
     * Hides the middle four digits of an 11-digit mobile number (AndroidUtil.CoverdPhoneNumber):
     * 13812345678 gives 138****5678. Other texts come back unchanged ("" for null).
     */
    public static String setPhoneCode(String mobile) {
        return mobile == null ? "" : AndroidUtil.CoverdPhoneNumber(mobile);
    }
}
