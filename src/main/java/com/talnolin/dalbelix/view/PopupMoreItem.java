/*
 * Compound menu item for PopupMore made of an icon, a title and a number badge; the icon and title
 * come from the android:src and android:text attributes.
 */
package com.talnolin.dalbelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;

public class PopupMoreItem extends RelativeLayout {

	private ImageView mIconView;
	private TextView mTitleView;
	private TextView mNumView;

	public PopupMoreItem(Context context) {
		this(context, null);
	}

	public PopupMoreItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PopupMoreItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(getContext()).inflate(R.layout.view_popup_more_item, this, true);
		
		// Clickable so that the pressed state and clicks cover the whole item.
		setClickable(true);
		mIconView = (ImageView) findViewById(R.id.icon);
		mTitleView = (TextView) findViewById(R.id.title);
		mNumView = (TextView) findViewById(R.id.num);

		// defStyle is passed as the default style attribute. A missing src gives resource id 0,
		// and a missing text gives null.
		TypedArray array=context.obtainStyledAttributes(attrs,R.styleable.PopupMoreItem,defStyle,0);

		int mresourceId = array.getResourceId(R.styleable.PopupMoreItem_android_src,0);
		String text = array.getString(R.styleable.PopupMoreItem_android_text);

		mIconView.setImageResource(mresourceId);
		mTitleView.setText(text);
		// The array is recycled after use and must not be read afterwards.
		array.recycle();

	}



	public void setNum(CharSequence s) {
		// null hides the badge but keeps its space; any other value, even an empty one, shows it.
		mNumView.setVisibility(s == null ? View.INVISIBLE : View.VISIBLE);
		mNumView.setText(s);
	}

	public void setImageResource(int resId) {
		mIconView.setImageResource(resId);
	}
}
