package com.mireno.activity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to a few lines; a tap unfolds it and the next tap folds it again.
 */
public class ExpandTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 2;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }

    /**
     * The width the text is laid out in, before the view has been measured.
     */
    public void initWidth(int width) {
        setMaxWidth(width);
    }

    public void setOriginalText(CharSequence text) {
        expanded = false;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setText(text);
    }
}
