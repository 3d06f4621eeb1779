/*
 * Null-tolerant wrappers over String and CharSequence checks: null input never throws, counting as
 * empty and blank, and yielding false from the matching checks and -1 or null from the index and
 * substring helpers. equals treats two nulls as equal, and substring adds negative indexing and
 * clamping.
 */
package com.elrelio.core.util;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        // Only the length is checked, so " " is not empty; isBlank covers whitespace.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** True for null, "" and whitespace only. */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isWhitespace decides; it returns false for the no-break space U+00A0, so a
            // string of those is not blank.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // The same reference, two nulls included, is equal without further work.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Compares by text, so a StringBuilder holding "ab" equals the String "ab".
        return a.toString().equals(b.toString());
    }

    public static boolean contains(String str, String search) {
        // String.contains("") is true, so an empty search matches any non-null str.
        return str != null && search != null && str.contains(search);
    }

    public static boolean startsWith(String str, String prefix) {
        return str != null && prefix != null && str.startsWith(prefix);
    }

    public static boolean endsWith(String str, String suffix) {
        return str != null && suffix != null && str.endsWith(suffix);
    }

    public static boolean endsWithIgnoreCase(String str, String suffix) {
        // The length test keeps the start offset non-negative; for "Photo.JPG" and ".jpg" the
        // offset is 5 and the four characters match ignoring case, giving true.
        return str != null && suffix != null && str.length() >= suffix.length()
                && str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static int lastIndexOf(String str, char searchChar) {
        // Gives -1 both for null and for a missing character, so callers cannot tell the two
        // apart.
        return str == null ? -1 : str.lastIndexOf(searchChar);
    }

    /** Negative start counts from the end; the index is clamped to the string. */
    public static String substring(String str, int start) {
        if (str == null) {
            return null;
        }
        // Uses the full length as end, so substring("hello", -3) gives "llo".
        return substring(str, start, str.length());
    }

    /** Negative indexes count from the end; both are clamped, and start > end gives "". */
    public static String substring(String str, int start, int end) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        // Negative indexes are shifted once by the length: for "hello", start -3 becomes 2 and end
        // -1 becomes 4.
        if (start < 0) start += len;
        if (end < 0) end += len;
        // Then both are clamped: start -10 becomes -5 and then 0, end 9 becomes 5.
        if (start < 0) start = 0;
        if (end > len) end = len;
        // Crossed bounds give "" instead of an exception, for example start 4 with end 2, or end
        // -10, which is still -5 after the shift.
        if (start > end) {
            return "";
        }
        return str.substring(start, end);
    }
}
