package com.talnolin.dalbelix.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An address field that is read as plain text and, once enabled, edited in place: both show the
 * same value; the text is tapped to start editing.
 */
public class AddressEditText extends FrameLayout {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private final TextView mTextView;
	private final EditText mEditText;

	public AddressEditText(Context context) {
		this(context, null);
	}

	public AddressEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTextView = new TextView(context);
		mEditText = new EditText(context);
		mEditText.setSingleLine(true);
		if (attrs != null) {
			int hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
			if (hint != 0) {
				mEditText.setHint(hint);
			} else {
				mEditText.setHint(attrs.getAttributeValue(ANDROID_NS, "hint"));
			}
		}
		addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setEnabled(true);
	}

	public EditText getEditText() {
		return mEditText;
	}

	public TextView getTextView() {
		return mTextView;
	}

	public Editable getText() {
		return mEditText.getText();
	}

	public void setText(CharSequence text) {
		mEditText.setText(text);
		mTextView.setText(text);
	}

	public void setInputType(int type) {
		mEditText.setInputType(type);
	}

	/** Enabled, the field is edited; disabled, its value shows as text. */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mEditText.setEnabled(enabled);
		if (!enabled) {
			mTextView.setText(mEditText.getText());
		}
		mEditText.setVisibility(enabled ? View.VISIBLE : View.GONE);
		mTextView.setVisibility(enabled ? View.GONE : View.VISIBLE);
	}
}
