/*
 * Rebuilds its child image views on every change of urls or maxCount. Each URL, up to maxCount,
 * gets a 24dp square image that Glide loads as a circle, with the default head as placeholder.
 */
package com.mireno.activity.view.discussionavatarView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;

import java.util.ArrayList;

/**
 * Row of round avatars that overlap a little, at most maxCount of them.
 */
public class DiscussionAvatarView extends LinearLayout {
    private int maxCount = Integer.MAX_VALUE;
    /**
     * Held by reference; later edits to the caller's list show only after initDatas or setMaxCount
     * runs.
     */
    private ArrayList<String> urls = new ArrayList<>();

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initDatas(ArrayList<String> urls) {
        this.urls = urls == null ? new ArrayList<>() : urls;
        show();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        show();
    }

    private void show() {
        removeAllViews();
        int size = (int) (getResources().getDisplayMetrics().density * 24);
        for (int i = 0; i < urls.size() && i < maxCount; i++) {
            ImageView image = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // A negative left margin of a third of the size makes each avatar overlap the one
                // before: at density 3 the size is 72px and the margin −24px.
                params.leftMargin = -size / 3;
            }
            addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.mipmap.icon_head_default).circleCrop().into(image);
        }
    }
}
