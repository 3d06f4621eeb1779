/*
 * Custom view on BaseView with a data-bound layout holding an image and a text. setupStyleable and
 * setupLayoutId give BaseView the attribute set and layout to use. setViewFromTypedArray applies a
 * title and an image resource from those attributes only when they are present, and setTitle and
 * setImageSrc change them afterwards.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewShareItemBinding;

public class ShareItemView extends BaseView<ViewShareItemBinding> {

    public ShareItemView(Context context) {
        super(context);
    }

    public ShareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] setupStyleable() {
        return R.styleable.View;
    }

    @Override
    protected void setViewFromTypedArray(TypedArray ta) {
        // Keeps the base class's handling of the same TypedArray before the title and image are
        // read.
        super.setViewFromTypedArray(ta);
        // 3 is a position in the R.styleable.View array. An empty title or a missing resource
        // (id 0) leaves the layout's defaults in place.
        String title = ta.getString(R.styleable.View_viewTitle);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        int src = ta.getResourceId(3, 0);
        if (src != 0) {
            setImageSrc(src);
        }

    }

    public void setTitle(String title) {
        binding.text.setText(title);
    }

    public void setImageSrc(int src) {
        binding.image.setImageResource(src);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_share_item;
    }
}
