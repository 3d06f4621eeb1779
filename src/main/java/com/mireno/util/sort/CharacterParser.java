package com.mireno.util.sort;

import com.mireno.activity.util.PinyinUtils;

/**
 * Gives the pinyin of a text, as PinyinUtils does.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** The pinyin of the Chinese characters of text, the other characters as they are. */
    public String getSelling(String text) {
        return text == null ? null : PinyinUtils.getPinYin(text);
    }
}
