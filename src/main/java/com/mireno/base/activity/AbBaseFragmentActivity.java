package com.mireno.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalbelix.service.BaseGsonService;
import com.mireno.stat.StatAgent;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.Tools;
import com.mireno.util.ViewInjector;

import java.util.UUID;

/**
 * Base of version M's screens: keeps the screen on ActivityStackManager's stack while it lives,
 * sets the layout (getLayoutView, else getLayoutResID) and fills its
 * {@link com.mireno.util.ViewInject} fields, gives the screen its Volley service, tells it when
 * the network comes and goes, counts the page (StatAgent) under getMobclickAgentPagerTag (unless
 * its fragments count themselves), and lays loading and reload views over a container.
 */
public abstract class AbBaseFragmentActivity extends FragmentActivity {

    /** Called when the user taps the "reload" page. */
    public interface OnReloadingListener {
        void onReloading();
    }

    protected static String TAG = AbBaseFragmentActivity.class.getSimpleName();
    protected Activity mContext;
    protected BaseGsonService mBaseGsonService;
    /** True when the screen's fragments count the page views themselves. */
    protected boolean isMobclickAgentFragment = false;
    protected Toast toast;

    private BroadcastReceiver mNetworkReceiver;

    protected abstract void onAbCreate(Bundle savedInstanceState);

    protected abstract int getLayoutResID();

    protected abstract View getLayoutView();

    protected String getMobclickAgentPagerTag() {
        return null;
    }

    protected void registerBroadcast() {
    }

    protected void unregisterBroadcast() {
    }

    protected void networkConnectted() {
    }

    protected void networkDisconnectted() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStackManager.getService().pushActivity(this);
        mBaseGsonService = new BaseGsonService(this, generateTag());
        View layout = getLayoutView();
        if (layout != null) {
            setContentView(layout);
        } else {
            setContentView(getLayoutResID());
        }
        ViewInjector.inject(this, getWindow().getDecorView());
        registerNetworkReceiver();
        registerBroadcast();
        onAbCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String tag = getMobclickAgentPagerTag();
        if (!isMobclickAgentFragment && tag != null) {
            StatAgent.onPageStart(tag);
        }
        StatAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        String tag = getMobclickAgentPagerTag();
        if (!isMobclickAgentFragment && tag != null) {
            StatAgent.onPageEnd(tag);
        }
        StatAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getService().getActivityStack().remove(this);
        unregisterBroadcast();
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
        if (mBaseGsonService != null) {
            mBaseGsonService.cancelAll();
        }
        super.onDestroy();
    }

    /** A tag unique to this screen instance, for its requests. */
    protected String generateTag() {
        return getClass().getSimpleName() + UUID.randomUUID().toString();
    }

    private void registerNetworkReceiver() {
        mNetworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isInitialStickyBroadcast()) {
                    return;
                }
                if (Tools.isNetworkAvailable(context)) {
                    networkConnectted();
                } else {
                    networkDisconnectted();
                }
            }
        };
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void showToast(Context context, String text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    protected void showLoadingLayout(ViewGroup container) {
        showLoadingLayout(container, null, false, true);
    }

    protected void showLoadingLayout(ViewGroup container, String text) {
        showLoadingLayout(container, text, false, true);
    }

    /**
     * Lays a progress wheel with text over the container. opaque hides the content under it;
     * blockTouch keeps taps from reaching it.
     */
    protected void showLoadingLayout(ViewGroup container, String text, boolean opaque, boolean blockTouch) {
        LoadingLayout.show(container, text, opaque ? Color.WHITE : Color.TRANSPARENT, blockTouch);
    }

    protected void dismissLoadingLayout(ViewGroup container) {
        LoadingLayout.dismiss(container, LoadingLayout.TAG_LOADING);
    }

    protected void showLoadingAnimationLayout(ViewGroup container) {
        showLoadingAnimationLayout(container, true);
    }

    /** The loading view on a white page (opaque) or over the content. */
    protected void showLoadingAnimationLayout(ViewGroup container, boolean opaque) {
        LoadingLayout.show(container, null, opaque ? Color.WHITE : Color.TRANSPARENT, true);
    }

    /** The loading view on a page of the colour resource backgroundRes. */
    protected void showLoadingAnimationLayout(ViewGroup container, int backgroundRes) {
        LoadingLayout.show(container, null, getResources().getColor(backgroundRes), true);
    }

    protected void dismissLoadingAnimationLayout(ViewGroup container) {
        LoadingLayout.dismiss(container, LoadingLayout.TAG_LOADING);
    }

    /** Shows a "back to the previous page" view in the container; tapping it closes the screen. */
    public void setBackPreviouspageLayout(ViewGroup container) {
        LoadingLayout.showBack(container, this);
    }

    /** Shows the reload page over the container; tapping it calls the listener. */
    protected void addNetworkReloadingListener(ViewGroup container, OnReloadingListener listener) {
        LoadingLayout.showReload(container, listener);
    }
}
