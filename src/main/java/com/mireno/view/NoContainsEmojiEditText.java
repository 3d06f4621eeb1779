/*
 * Installs one input filter that strips emoji-range chars from each edit; setFilters replaces any
 * filters set from XML.
 */
package com.mireno.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field that drops emoji (characters outside the basic plane, and symbols) as they are
 * typed.
 */
public class NoContainsEmojiEditText extends EditText {

    public NoContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public NoContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFilters(new InputFilter[] {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // sb stays null until the first emoji, and a null return keeps the typed text as
                // is; after that sb gets the text before it plus every later non-emoji char, so
                // "a", U+2600, "b" gives "ab".
                StringBuilder sb = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmoji(c)) {
                        if (sb == null) {
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.append(c);
                    }
                }
                return sb;
            }
        }});
    }

    private static boolean isEmoji(char c) {
        // Each surrogate half is tested alone, so both halves of a character beyond the basic
        // plane are dropped.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F;
    }
}
