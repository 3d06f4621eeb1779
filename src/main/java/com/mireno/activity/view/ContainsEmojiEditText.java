package com.mireno.activity.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input that refuses emoji (characters outside the basic plane and symbol pictographs).
 */
public class ContainsEmojiEditText extends AppCompatEditText {
    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                if (!Character.isSurrogate(c) && type != Character.OTHER_SYMBOL) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        }});
    }
}
