/*
 * Converts Chinese text to pinyin and orders SortModel entries by their sort letters, with "@"
 * first and "#" last.
 */
package com.mireno.activity.util;

import com.mireno.activity.ui.entity.SortModel;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * public static String getPinYin(String hanzi) 通过传汉字的方式返回一个汉字全拼。比如：PinyinUtils.getPinYin("张三") ;返回：zhangsan
 */
public class PinyinUtils {

    /**
     * 返回一个字符串的全拼(汉字转拼音)
     */
    public static String getPinYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // The input is trimmed. Each character from U+4E00 to U+9FA5 becomes lowercase pinyin
        // without tones, with ü written as v, and only the first reading of a character with
        // several readings is used. All other characters are copied as they are, so "张三A" gives
        // "zhangsanA".
        char[] input = inputString.trim().toCharArray();
        String output = "";

        try {
            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    output += temp[0];
                } else {
                    output += java.lang.Character.toString(curchar);
                }
            }
        } catch (Exception e) {
            // If conversion throws, the pinyin built so far is returned without the rest of the
            // input.
            e.printStackTrace();
        }
        return output;
    }


    public static class PinyinComparator implements Comparator<SortModel> {

        /**
         * "@" 排在最前，"#" 排在最后，其余按首字母排序
         */
        @Override
        public int compare(SortModel lhs, SortModel rhs) {
            // Equal letters compare as 0 before the special cases, so two "@" or two "#" entries
            // tie; other letters use plain String order.
            if (lhs.getSortLetters().equals(rhs.getSortLetters())) {
                return 0;
            } else if (lhs.getSortLetters().equals("@") || rhs.getSortLetters().equals("#")) {
                return -1;
            } else if (lhs.getSortLetters().equals("#") || rhs.getSortLetters().equals("@")) {
                return 1;
            } else {
                return lhs.getSortLetters().compareTo(rhs.getSortLetters());
            }
        }

    }
}
