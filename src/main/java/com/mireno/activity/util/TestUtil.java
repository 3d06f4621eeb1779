/*
 * Replaces "%s" placeholders in a string with dates in MMdd form. "%s" followed by a signed day
 * offset becomes the date that many days from today, and a bare "%s" becomes today. getResult
 * splits on the key and builds a Pair of placeholder text and computed date for each offset. It
 * applies those replacements first, then turns any remaining keys into today's date.
 */
package com.mireno.activity.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TestUtil {

    /**
     * 处理字符串使其含有时间信息
     *
     * @param str  处理前字符串
     */
    public static String getResult(String str) {
        String result = str;
        System.out.println(str + " " + KEY);
        // Example: "a%s+3b%sc" splits into ["a", "+3b", "c"]. "+3b" starts with a sign, and its
        // digits end at index 2, so the value is "+3" and the pair is ("%s+3", today plus 3 days).
        String[] keyUrl = str.split(KEY);
        List<Pair> list = new ArrayList();
        for (String s : keyUrl) {
            boolean isSymbol = !s.isEmpty() && isSymbol(s.charAt(0));
            if (isSymbol) {
                //数字部分下标
                int num_index = getLastNumberIndex(s);
                // An index above 1 requires at least one digit after the sign. "+b" gives 1, so
                // its "%s" is later replaced by today's date and "+b" remains.
                if (num_index > 1) {
                    //符号与数字部分
                    String value = s.substring(0, num_index);
                    //算出日期
                    String date = calculate(value);
                    list.add(new Pair(KEY + value, date));
                }
            }
        }

        for (Pair pair : list) {
            result = result.replace(pair.getKey(), pair.getValue());
        }
        // Runs after the offset pairs so that "%s+3" is not split up by replacing its bare "%s"
        // first.
        result = result.replace(KEY,getDate());
        return result;
    }

    /**
     * Holds the exact placeholder text to find and the date string that replaces it.
     */
    protected static class Pair {

        private String key;
        private String value;

        public Pair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 判断某个字符是否是正负号
     */
    private static boolean isSymbol(char ch) {
        // Only '-' and '+' count as signs.
        for (char charObj : CHARS) {
            if (Character.valueOf(ch).equals(Character.valueOf(charObj))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断某个字符是否是数字
     */

    private static boolean isNumber(String ch) {
        try {
            Integer.parseInt(ch);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 得到符号后第一个非数字字符的位置
     */

    private static int getLastNumberIndex(String str) {
        // Starts at 1 to step over the sign. Returns the string length when every later character
        // is a digit: "-12" gives 3.
        for (int i = 1; i < str.length(); i++) {
            String comp = String.valueOf(str.charAt(i));
            if (!isNumber(comp)) {
                return i;
            }
        }
        return str.length();
    }


    private static final char[] CHARS = new char[]{'-', '+'};

    private static final String KEY = "%s";
    /**
     * 按偏移天数计算日期
     */
    private static String calculate(String value) {
        // parseInt accepts a leading '+'. An offset too large for int throws
        // NumberFormatException.
        int nu = Integer.parseInt(value);
        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so a day outside the year rolls over: an offset of -1 on
        // 1 January gives 31 December of the previous year.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + nu);
        SimpleDateFormat sf = new SimpleDateFormat("MMdd");
        return sf.format(c.getTime());
    }

    private static String getDate(){
      Calendar c=  Calendar.getInstance();
      SimpleDateFormat sf = new SimpleDateFormat("MMdd");
      return sf.format(c.getTime());
    }
}
