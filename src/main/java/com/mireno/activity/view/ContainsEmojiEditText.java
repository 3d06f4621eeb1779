/*
 * One input filter scans each inserted chunk of typed or pasted text and, if any single character
 * matches isEmoji, drops the whole chunk. setFilters replaces the filter array, so this is the
 * view's only filter.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that refuses emoji (characters outside the basic plane and the symbol blocks), as the
 * address form does.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (isEmoji(source.charAt(i))) {
                    // Empty text discards the entire insertion, so a paste of words plus one such
                    // character inserts nothing; null keeps the input as typed.
                    return "";
                }
            }
            return null;
        }});
    }

    private static boolean isEmoji(char c) {
        // Surrogate halves catch every character outside the basic plane; the two ranges cover
        // symbol blocks inside it.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2300 && c <= 0x23FF);
    }
}
