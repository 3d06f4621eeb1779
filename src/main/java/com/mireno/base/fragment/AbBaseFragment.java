/*
 * Base for the app's fragments that turns lifecycle callbacks into a few hooks. onAttach creates
 * one request service per fragment, tagged by generateTag, and onDestroy cancels its requests.
 * onCreateView takes the subclass's view or inflates its layout id, injects fields, then calls
 * onAbCreateView. onResume and onPause bracket page statistics only when a tag is given. The
 * loading helpers forward to LoadingLayout on a container the caller supplies.
 */
package com.mireno.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalbelix.service.BaseGsonService;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.base.activity.LoadingLayout;
import com.mireno.stat.StatAgent;
import com.mireno.util.ViewInjector;

import java.util.UUID;

/**
 * Base of version M's fragments: inflates the layout (getLayoutView, else getLayoutResID), fills
 * its {@link com.mireno.util.ViewInject} fields, hands it to onAbCreateView, gives the fragment its
 * Volley service, counts the page (StatAgent) under getMobclickAgentPagerTag, and lays loading
 * views over a container.
 */
public abstract class AbBaseFragment extends Fragment {

    /**
     * Runtime class name, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    protected BaseGsonService mBaseGsonService;
    /**
     * The fragment itself, usable from anonymous inner classes where this means the inner object.
     */
    protected Fragment fragment = this;
    /**
     * Last toast shown; showToast cancels it so a new text replaces it rather than waiting behind
     * it.
     */
    protected Toast toast;

    protected abstract void onAbCreateView(View parent);

    protected abstract int getLayoutResID();

    protected abstract View getLayoutView();

    /**
     * Null by default, which turns off the page start and end calls in onResume and onPause.
     */
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created only once, so a fragment attached again keeps the same service and tag.
        if (mBaseGsonService == null) {
            mBaseGsonService = new BaseGsonService(context, generateTag());
        }
    }

    /** A tag unique to this fragment instance, for its requests. */
    protected String generateTag() {
        // E.g. a subclass named OrderFragment gets OrderFragment followed by a random 36-character
        // UUID, so two instances of one class get distinct tags.
        return getClass().getSimpleName() + UUID.randomUUID().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from getLayoutView wins; getLayoutResID is used only when it returns null.
        View view = getLayoutView();
        if (view == null) {
            // attachToRoot is false: the container only supplies layout params, and the fragment
            // manager adds the view itself.
            view = inflater.inflate(getLayoutResID(), container, false);
        }
        // Injection comes before onAbCreateView so the subclass finds its view fields filled.
        ViewInjector.inject(this, view);
        onAbCreateView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getMobclickAgentPagerTag() != null) {
            StatAgent.onPageStart(getMobclickAgentPagerTag());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getMobclickAgentPagerTag() != null) {
            StatAgent.onPageEnd(getMobclickAgentPagerTag());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the service's requests before the fragment is torn down.
        if (mBaseGsonService != null) {
            mBaseGsonService.cancelAll();
        }
        super.onDestroy();
    }

    public void showToast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    protected void showLoadingLayout(ViewGroup container) {
        showLoadingLayout(container, null, false, true);
    }

    /** See AbBaseFragmentActivity#showLoadingLayout(ViewGroup, String, boolean, boolean). */
    protected void showLoadingLayout(ViewGroup container, String text, boolean opaque, boolean blockTouch) {
        // opaque true covers the content with a white page; false keeps it visible through a
        // transparent one.
        LoadingLayout.show(container, text, opaque ? Color.WHITE : Color.TRANSPARENT, blockTouch);
    }

    protected void dismissLoadingLayout(ViewGroup container) {
        // Both dismiss methods remove the view tagged TAG_LOADING, so either can be used.
        LoadingLayout.dismiss(container, LoadingLayout.TAG_LOADING);
    }

    protected void showLoadingAnimationLayout(ViewGroup container) {
        LoadingLayout.show(container, null, Color.WHITE, true);
    }

    /** The loading view on a page of the colour resource backgroundRes. */
    protected void showLoadingAnimationLayout(ViewGroup container, int backgroundRes) {
        // getResources needs the fragment attached; backgroundRes must be a colour resource id,
        // not a colour value.
        LoadingLayout.show(container, null, getResources().getColor(backgroundRes), true);
    }

    protected void dismissLoadingAnimationLayout(ViewGroup container) {
        LoadingLayout.dismiss(container, LoadingLayout.TAG_LOADING);
    }

    protected void addNetworkReloadingListener(ViewGroup container,
            AbBaseFragmentActivity.OnReloadingListener listener) {
        LoadingLayout.showReload(container, listener);
    }
}
