package com.mireno.base.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading and reload views that the base activity and fragment lay over a container. Each is
 * added as the container's last child and found again by its tag.
 */
public class LoadingLayout {

    public static final String TAG_LOADING = "ab_loading_layout";
    public static final String TAG_RELOAD = "ab_reload_layout";

    /**
     * Shows a progress wheel with text over the container, on the given background colour;
     * blockTouch keeps taps from reaching what lies under it.
     */
    public static void show(ViewGroup container, String text, int background, boolean blockTouch) {
        if (container == null) {
            return;
        }
        dismiss(container, TAG_RELOAD);
        if (container.findViewWithTag(TAG_LOADING) != null) {
            return;
        }
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setTag(TAG_LOADING);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(background);
        layout.setClickable(blockTouch);
        layout.addView(new ProgressBar(container.getContext()));
        if (text != null && text.length() > 0) {
            TextView tv = new TextView(container.getContext());
            tv.setText(text);
            tv.setTextColor(Color.DKGRAY);
            layout.addView(tv);
        }
        container.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void dismiss(ViewGroup container, String tag) {
        if (container == null) {
            return;
        }
        View v = container.findViewWithTag(tag);
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /** A "nothing here, back to the previous page" view in the container; a tap closes the activity. */
    public static void showBack(ViewGroup container, final android.app.Activity activity) {
        if (container == null) {
            return;
        }
        dismiss(container, TAG_LOADING);
        TextView tv = new TextView(container.getContext());
        tv.setTag(TAG_RELOAD);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(Color.DKGRAY);
        tv.setText("暂无数据，返回上一页");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        container.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A "no network, tap to reload" page over the container; a tap removes it and reloads. */
    public static void showReload(final ViewGroup container, final AbBaseFragmentActivity.OnReloadingListener listener) {
        if (container == null) {
            return;
        }
        dismiss(container, TAG_LOADING);
        dismiss(container, TAG_RELOAD);
        TextView tv = new TextView(container.getContext());
        tv.setTag(TAG_RELOAD);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(Color.DKGRAY);
        tv.setText("网络不给力，点击重新加载");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(container, TAG_RELOAD);
                if (listener != null) {
                    listener.onReloading();
                }
            }
        });
        container.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
