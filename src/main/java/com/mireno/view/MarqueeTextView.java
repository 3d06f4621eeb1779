package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text that scrolls as a marquee without taking the focus. */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
