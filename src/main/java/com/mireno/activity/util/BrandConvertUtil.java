/*
 * Maps a short brand code to its display name. Null returns null, and any code not listed returns
 * an empty string.
 */
package com.mireno.activity.util;

public class BrandConvertUtil {
    public static String convertBrandStr(String code) {

        if (code == null) return null;
        // A switch on a String compares with equals, so matching is exact and case-sensitive; "qg"
        // falls to the default.
        switch (code) {
            case "QG":
                return "CH'IN 祺";
            case "MM":
                return "Mini MooMoo";
            case "MN":
                return "moomoo";
            case "MB":
                return "Talnetra";
            case "MC":
                return "ME＆CITY";
            case "KIDS":
                return "米喜迪";
            default:
                return "";

        }
    }
}
