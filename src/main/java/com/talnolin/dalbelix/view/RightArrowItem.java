/*
 * Focusable, clickable row with a text label. The label is set from android:text and an optional
 * android:textColor, and setters and a getter give access to that text.
 */
package com.talnolin.dalbelix.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;

public class
        RightArrowItem extends LinearLayout {

	private TextView mTextView;

	public RightArrowItem(Context context) {
		this(context, null);
	}

	public RightArrowItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setClickable(true);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.item_right_arrow, this, true);

		// mTextView is only assigned outside the layout editor, and all the text methods rely on
		// it.
		if (!isInEditMode()) {
			TypedArray array=context.obtainStyledAttributes(attrs,R.styleable.RightArrowItem);
			String text = array.getString(R.styleable.RightArrowItem_android_text);
			ColorStateList color=array.getColorStateList(R.styleable.RightArrowItem_android_textColor);
			mTextView = (TextView) findViewById(R.id.text);
			mTextView.setText(text);
			// Without a textColor attribute the layout's own colour stays.
			if(color!=null){
				mTextView.setTextColor(color);
			}
			array.recycle();
		}
	}

	public void setText(int resid) {
		mTextView.setText(resid);
	}

	public void setText(CharSequence s) {
		mTextView.setText(s);
	}

	public CharSequence getText() {
		return mTextView.getText();
	}
}
