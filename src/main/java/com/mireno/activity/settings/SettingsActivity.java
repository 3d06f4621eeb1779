/*
 * Built on AbBaseFragmentActivity. onAbCreate wires the title bar and every row to onClick, then
 * shows the current Glide photo cache size. onClick finishes the screen, opens a sub-screen,
 * clears the cache or logs out. The size comes from a recursive walk of Glide's photo cache
 * directory. Clearing empties the memory cache on the main thread and the disk cache on a new
 * worker thread. Logout calls the server only when a user id is stored, then drops local user data
 * and finishes.
 */
package com.mireno.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;

/**
 * 设置: account security, shopping guide, feedback, about; clearing the picture cache; logging out
 * (the server is told, the user kept on the device is dropped, and the cart is to be refreshed).
 */
public class SettingsActivity extends AbBaseFragmentActivity implements View.OnClickListener {

    /**
     * Shows the cache size; it is set in onAbCreate and reset to "0.0M" by clearCache.
     */
    private TextView tv_settings_cache_size;
    /**
     * Created in onAbCreate from mBaseGsonService; logout needs it.
     */
    private UserService mUserService;

    /** The log-out reply changes nothing here: the user is dropped on the device either way. */
    private final Handler mLogoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_m_settings;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "设置";
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // Created before any click listener is set, so logout always finds the service.
        mUserService = new UserService(mBaseGsonService);
        ((TextView) findViewById(R.id.tv_activity_title)).setText("设置");
        tv_settings_cache_size = (TextView) findViewById(R.id.tv_settings_cache_size);
        findViewById(R.id.ll_title_layout).setOnClickListener(this);
        findViewById(R.id.rl_settings_account_security).setOnClickListener(this);
        findViewById(R.id.rl_settings_shopping_introduction).setOnClickListener(this);
        findViewById(R.id.rl_settings_feedback).setOnClickListener(this);
        findViewById(R.id.rl_settings_about_us).setOnClickListener(this);
        findViewById(R.id.rl_settings_clear_cache).setOnClickListener(this);
        findViewById(R.id.btn_settings_logout).setOnClickListener(this);
        // The directory walk runs on the main thread while the screen is created.
        tv_settings_cache_size.setText(cacheSize());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_title_layout:
                finish();
                break;
            case R.id.rl_settings_account_security:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.rl_settings_shopping_introduction:
                startActivity(new Intent(this, ShoppingIntroductionActivity.class));
                break;
            case R.id.rl_settings_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.rl_settings_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_settings_clear_cache:
                clearCache();
                break;
            case R.id.btn_settings_logout:
                logout();
                break;
            default:
                break;
        }
    }

    private String cacheSize() {
        long bytes = size(Glide.getPhotoCacheDir(this));
        // Bytes become megabytes with one decimal: 3,670,016 / 1024 / 1024 = 3.5, shown as "3.5M".
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1fM", bytes / 1024f / 1024f);
    }

    /**
     * A null or missing path gives 0, a file gives its length, and a directory gives the sum of
     * its children, walked recursively.
     */
    private static long size(java.io.File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long sum = 0;
        java.io.File[] children = f.listFiles();
        // listFiles returns null when a directory cannot be read; such a directory then counts as
        // 0.
        if (children != null) {
            for (java.io.File c : children) {
                sum += size(c);
            }
        }
        return sum;
    }

    private void clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the two calls are split.
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SettingsActivity.this).clearDiskCache();
            }
        }).start();
        // The label shows 0.0M at once, before the disk clear on the other thread has finished.
        tv_settings_cache_size.setText("0.0M");
        showToast(this, "缓存已清除", Toast.LENGTH_SHORT);
    }

    private void logout() {
        String userId = UIDataUtil.getUserId(this);
        // The server call is skipped when no user id is stored; local data is dropped either way.
        if (userId != null && userId.length() > 0) {
            mUserService.logout(mLogoutHandler, userId);
        }
        // Removes the stored user and the static in-memory copy, then flags the cart on the
        // application for a refresh.
        UserService.clearCacheUserInfo(this);
        UserService.sUserInfo = null;
        ((BGApplication) getApplication()).setRefreshCart(true);
        showToast(this, "已退出登录", Toast.LENGTH_SHORT);
        // Closes settings right after the toast, without waiting for the server reply, which
        // mLogoutHandler ignores.
        finish();
    }
}
