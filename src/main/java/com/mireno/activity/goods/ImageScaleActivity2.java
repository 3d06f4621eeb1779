/*
 * Shows one image, loaded from the "url" extra, on a white full-screen container with zoom
 * provided by PhotoViewAttacher. A tap anywhere on the image closes the screen, using a slide-in
 * on entry and a slide-out on finish.
 */
package com.mireno.activity.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.glide.GlideUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 放大图
 */

public class ImageScaleActivity2 extends AbBaseFragmentActivity {
    private ImageView mRootView;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected int getLayoutResID() {
        // 0 because the view is built in code by getLayoutView.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // onAbCreate attaches to this ImageView, so it relies on this method having run first.
        mRootView = new ImageView(this);
        FrameLayout mRootContainer = new FrameLayout(this);
        mRootContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        mRootContainer.addView(mRootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return mRootContainer;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.push_bottom_enter, 0);
        String url = getIntent().getStringExtra("url");
        // The attacher handles zoom gestures on the image, and its tap listener closes the screen.
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(mRootView);
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
        // Glide is bound to this activity's lifecycle, and the attacher is passed in so it can
        // follow the loaded image.
        GlideUtils.loadScaleImage(Glide.with(this), url, mRootView, mAttacher, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any failure while unbinding drawables is swallowed, so teardown always completes.
        try {
            if (mRootView != null) {
                AndroidUtil.unbindDrawables(mRootView);
            }
        } catch (Exception e) {

        }
    }
}
