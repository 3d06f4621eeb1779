package com.mireno.activity.view.discussionavatarView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

/**
 * A row of round avatars that overlap by a third, at most maxCount of them (the likes of a buyer
 * show).
 */
public class DiscussionAvatarView extends FrameLayout {
    private int maxCount = Integer.MAX_VALUE;
    private ArrayList<String> urls = new ArrayList<>();

    public DiscussionAvatarView(Context context) {
        super(context);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        show();
    }

    public void initDatas(ArrayList<String> urls) {
        this.urls = urls == null ? new ArrayList<>() : urls;
        show();
    }

    private void show() {
        removeAllViews();
        int size = SizeUtils.dp2px(24);
        for (int i = 0; i < Math.min(maxCount, urls.size()); i++) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i * size * 2 / 3;
            addView(avatar, params);
            GlideUtil.loadCircleImageView(getContext(), urls.get(i), avatar, true, Color.WHITE);
        }
    }
}
