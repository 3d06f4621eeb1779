/*
 * Shows a full-screen splash ad with a countdown and then opens MainActivity. The ad appears only
 * when the "AdTemplate" extra holds at least one non-null content entry. Its image is the bitmap
 * already held in BGApplication.adBitmap, and tapping it opens that content's link. A Timer ticks
 * once a second on a background thread, lowers skipTime and hands each tick to a main-thread
 * Handler, which updates the countdown text or leaves when it hits zero. finish() stops that timer
 * chain, and onDestroy releases the shared bitmap.
 */
package com.mireno.activity.welcome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.index.Template;
import com.dalbelix.service.bean.index.TemplateContent;
import com.mireno.activity.R;
import com.mireno.activity.home.MainActivity;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.AdAnimationPictureView;
import com.mireno.view.RecycleImageView;
import com.elrelio.core.util.XLog;
import com.tendcloud.tenddata.TCAgent;

import java.util.Timer;
import java.util.TimerTask;

public class AdWelcomeActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.tv_welcome_skip_time)
    private TextView tv_welcome_skip_time;
    @ViewInject(R.id.ad_view_container)
    private FrameLayout ad_view_container;
    @ViewInject(R.id.ll_ad_skip)
    private LinearLayout ll_ad_skip;

    private RecycleImageView mAdImageView;
    private AdAnimationPictureView mAdPictureView;

    private int screenWidth;
    private int screenHeight;
    private String imageUrl;

    /**
     * Seconds left on the countdown; the timer thread writes it and the main-thread handler reads
     * it.
     */
    private int skipTime = 5;
    private Template template;
    private Timer mTimer;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_ad_welcome;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "广告页";
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        screenWidth = AndroidUtil.getScreenWidth(this);
        screenHeight = AndroidUtil.getScreenHeight(this);
        // The template arrives as a Serializable extra; the "picture" path read next is only
        // logged.
        template = (Template) getIntent().getSerializableExtra("AdTemplate");

        String picturePath = getIntent().getStringExtra("picture");

        // Only the first content entry is used; if any link in this chain is missing, the user
        // goes straight to MainActivity with no countdown.
        if (template != null && template.getPlateContentList() != null && template.getPlateContentList().size() > 0 && template.getPlateContentList().get(0) != null) {
            mAdImageView = new RecycleImageView(mContext);
            mAdImageView.setBackgroundColor(getResources().getColor(R.color.red));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight);
            mAdImageView.setLayoutParams(params);

            XLog.i(TAG, "file://" + picturePath);
            // The image comes from the application-wide bitmap rather than from picturePath;
            // onDestroy recycles this same bitmap.
            mAdImageView.setImageBitmap(BGApplication.adBitmap);

            ad_view_container.addView(mAdImageView);

            mAdImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MainActivity is started first, then an analytics event named after the
                    // content is recorded and the content's link is handled.
                    skipMain();
                    TemplateContent templateContent = template.getPlateContentList().get(0);
                    TCAgent.onEvent(AdWelcomeActivity.this, templateContent.getContentName());
                    AndroidUtil.webUrlHandler(AdWelcomeActivity.this, false, templateContent.getUrlWebsite(), templateContent.getContentName(), templateContent.getImageUrl(), templateContent.getBc(),
                            templateContent.getCid(), templateContent.getWord(), templateContent.getTags());
                    finish();
                }
            });

            // Shows the starting value before the first tick arrives.
            tv_welcome_skip_time.setText(skipTime + "");
            mTimer = new Timer();
            // The first tick comes after 1000 ms and then every 1000 ms; starting from 5 the text
            // reads 4, 3, 2, 1, and on the fifth tick (about 5 s) the handler leaves.
            mTimer.schedule(mTimerTask, 1000, 1000);
        } else {
            skipMain();
        }
        // The skip button is wired in both branches, so it also responds when no ad was shown.
        ll_ad_skip.setOnClickListener(mClickListener);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_ad_skip:
                    skipMain();
                    break;
            }
        }
    };

    /**
     * Runs on the Timer's own thread, so it touches no views; it only lowers the count (never
     * below zero) and posts an empty message. The null check matters because finish() sets
     * mTimeHandler to null.
     */
    private TimerTask mTimerTask = new TimerTask() {

        @Override
        public void run() {
            if (skipTime > 0) {
                skipTime--;
            }
            if (mTimeHandler != null) {
                mTimeHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * This handler is created while the activity is constructed on the main thread, so it is bound
     * to the main looper and may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At zero the timer is cancelled first so no further ticks arrive, then the screen
            // leaves.
            if (skipTime <= 0) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                skipMain();
            } else {
                tv_welcome_skip_time.setText(skipTime + "");
            }
        }
    };

    /**
     * Reached from the skip button, the ad tap or the countdown; it records the current version in
     * the cache, opens MainActivity and closes this screen.
     */
    private void skipMain() {
        AndroidUtil.putCurrentVersionToCache(this);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Tears down the timer, the task and the handler in that order.
     * removeCallbacksAndMessages(null) drops any tick already queued, so skipMain is not reached
     * again after leaving, and the nulled handler makes a task run already in progress skip its
     * post.
     */
    @Override
    public void finish() {
        super.finish();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad_view_container != null) {
            ad_view_container.removeAllViews();
        }

        // Detaches the bitmap from the view before it is recycled below.
        if (mAdImageView != null) {
            mAdImageView.setImageBitmap(null);
            mAdImageView = null;
        }

        // Recycles the shared bitmap and clears the static field, so any later reader of
        // BGApplication.adBitmap sees null.
        if (BGApplication.adBitmap != null && !BGApplication.adBitmap.isRecycled()) {
            BGApplication.adBitmap.recycle();
            BGApplication.adBitmap = null;
        }
    }
}
