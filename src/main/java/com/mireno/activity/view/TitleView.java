/*
 * Renders a title bar with a back icon, a title or a custom content view, a right-side text with
 * optional drawable and colour, and a background colour. Every public setTitle and setBackTitle
 * overload funnels into the private eight-argument setTitle, which calls setBackResId and
 * setRightText, so each call rewrites the back icon, title and right text together. XML attributes
 * take the same path from setViewFromTypedArray, and the status-bar top padding is applied on its
 * own.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewTitleBinding;

public class TitleView extends BaseView<ViewTitleBinding> {

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] setupStyleable() {
        return R.styleable.TitleView;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_title;
    }

    @Override
    protected void setViewFromTypedArray(TypedArray array) {
        super.setViewFromTypedArray(array);
        // tvTopPadding pads the bar by the status bar height.
        if (array.getBoolean(R.styleable.TitleView_tvTopPadding, false)) {
            topPaddingStatusBar(true);
        }
        // The title colour defaults to e333333. The background here is transparent, while the
        // string setters use white.
        setTitle(
                array.getResourceId(R.styleable.TitleView_tvBackIcon, 0),
                array.getString(R.styleable.TitleView_tvTitle),
                array.getResourceId(R.styleable.TitleView_tvTitleColor, R.color.e333333),
                array.getResourceId(R.styleable.TitleView_tvRightText, 0),
                array.getResourceId(R.styleable.TitleView_tvRightDrawable, 0),
                array.getResourceId(R.styleable.TitleView_tvRightTextColor, 0),
                android.R.color.transparent);
    }

    public void setListener(View.OnClickListener listener) {
        binding.setListener(listener);
    }

    private void topPaddingStatusBar(boolean topPadding) {
        if (topPadding) {
            // Top padding equals the status bar height so the bar content starts below it; the
            // other sides are reset to 0.
            binding.layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        } else {
            binding.layout.setPadding(0, 0, 0, 0);
        }
    }

    public void setTopPaddingStatusBar(boolean topPadding) {
        topPaddingStatusBar(topPadding);
    }

    public void setBackResId(int resId) {
        binding.back.setImageResource(resId);
    }

    /**
     * Both shorter overloads default the text colour to white from android.R.color.
     */
    public void setRightText(int textId) {
        setRightText(textId, 0, android.R.color.white);
    }


    public void setRightText(int textId, int drawableId) {
        setRightText(textId, drawableId, android.R.color.white);
    }

    public void setRightText(int textId, int drawableId, int textColor) {
        // A text id of 0 clears the text, but a drawable or colour of 0 leaves the previous one in
        // place, so a drawable once set stays until replaced.
        if (textId != 0) {
            binding.right.setText(textId);
        } else {
            binding.right.setText(null);
        }
        if (drawableId != 0) {
            binding.right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0);
        }
        if (textColor != 0) {
            binding.right.setTextColor(ColorUtils.getColor(textColor));
        }
    }

    public void setTitle(int title) {
        setTitle(StringUtils.getString(title));
    }

    public void setTitle(String title) {
        // No back icon (0), an e333333 title, no right text and a white background.
        setTitle(0, title, R.color.e333333, 0, 0, 0, android.R.color.white);
    }

    public void setBackTitle(int title) {
        setBackTitle(StringUtils.getString(title));
    }

    public void setBackTitle(String title) {
        // Same as setTitle(String) but with the arrow_back icon.
        setTitle(R.mipmap.arrow_back, title, R.color.e333333, 0, 0, 0, android.R.color.white);
    }

    public void setTitle(int backResId, int resid, int titleColor, int bgColor) {
        setTitle(backResId, StringUtils.getString(resid), titleColor, 0, 0, 0, bgColor);
    }

    public void setTitle(int backResId, String title, int titleColor, int rightTextResId, int rightDrawableResId, int rightColorResId, int bgColor) {
        setTitle(backResId, null, title, titleColor, rightTextResId, rightDrawableResId, rightColorResId, bgColor);
    }

    public void setTitle(int backResId, View contentView, int rightTextResId, int rightDrawableResId, int rightColorResId, int bgColor) {
        setTitle(backResId, contentView, null, 0, rightTextResId, rightDrawableResId, rightColorResId, bgColor);
    }

    private void setTitle(int backResId, View contentView, String title, int titleColor, int rightTextResId, int rightDrawableResId, int rightColorResId, int bgColor) {
        // backResId is passed on even when 0, unlike the right-side and colour arguments, which
        // are skipped on 0.
        setBackResId(backResId);
        if (contentView == null) {
            binding.title.setText(title);
            if (titleColor != 0) {
                binding.title.setTextColor(ColorUtils.getColor(titleColor));
            }
        } else {
            // A content view replaces the title: the title is hidden, any earlier content view
            // removed, and the new one added with width -1 (MATCH_PARENT) and height -2
            // (WRAP_CONTENT). A later call with a null content view does not make the title
            // visible again.
            binding.title.setVisibility(GONE);
            binding.contentLayout.removeAllViews();
            binding.contentLayout.addView(contentView, -1, -2);
        }
        setRightText(rightTextResId, rightDrawableResId, rightColorResId);
        // A bgColor of 0 keeps the current background.
        if (bgColor != 0) {
            binding.layout.setBackgroundColor(ColorUtils.getColor(bgColor));
        }
    }
}
