/*
 * Base for the app's screens, wiring a data-binding layout and an optional presenter into onCreate
 * in a fixed order. Subclasses supply the layout id and may override the hook methods. onCreate
 * inflates content through getContentView, creates the presenter, calls initView, passes the
 * launching intent to dealWithIntent, and finally styles the transparent status bar. Each instance
 * is registered with BusUtils while it lives, so a "login" event reaches onLogin. The class also
 * provides a reused loading dialog, back handling that falls back to MainActivity, and path
 * helpers for picked media.
 */
package com.mireno.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.dialog.LoadingDialog;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.presenter.SendCardPresenter;
import com.mireno.activity.util.BusTags;
import com.mireno.activity.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity implements IBaseView, View.OnClickListener {
    static {
        // a finished login posts "login" to onLogin()
        BusTags.register("login", BaseActivity.class, "onLogin", null);
    }

    protected P presenter;
    protected B binding;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first and unregistered in onDestroy, so bus events only reach instances
        // between those two points.
        BusUtils.register(this);
        ScreenUtils.setPortrait(this);
        // getContentView sets binding, so binding is usable from here on; subclasses that override
        // it nest the page layout inside a larger frame.
        setContentView(getContentView());
        presenter = setupPresenter();
        if (presenter != null) {
            presenter.setContext(this);
        }
        // Runs before dealWithIntent, so views set up here cannot yet rely on values read from the
        // intent.
        initView();
        Intent intent = getIntent();
        if (intent != null) {
            dealWithIntent(intent);
        }

        BarUtils.transparentStatusBar(this);
        setStatusBarLightMode(isLightMode());
        // The margin goes on binding's root, which in the collapse subclasses is the inner page
        // layout, not the whole window content.
        if (isTopMarginStatusBar()) {
            addMarginTopEqualStatusBarHeight(binding.getRoot());
        }
    }

    /**
     * Subclasses override this to nest the page layout in a frame; whatever view it returns
     * becomes the whole window content.
     */
    protected View getContentView() {
        if (setupLayoutId() != 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), setupLayoutId(), null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

    /**
     * Annotated so a web page can call it when this activity is added to a WebView as a JavaScript
     * interface.
     */
    @JavascriptInterface
    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public boolean isEmpty(String string) {
        return StringUtils.isTrimEmpty(string);
    }

    @Override
    public boolean isListEmpty(List<?> list) {
        return CollectionUtils.isEmpty(list);
    }

    protected void initView() {

    }

    protected abstract int setupLayoutId();

    @Nullable
    protected P setupPresenter() {
        return null;
    }

    protected void dealWithIntent(Intent intent) {

    }

    protected boolean isLightMode() {
        return true;
    }

    protected boolean isTopMarginStatusBar() {
        return false;
    }

    protected void setStatusBarLightMode(boolean isLight) {
        BarUtils.setStatusBarLightMode(this, isLight);
    }

    protected void addMarginTopEqualStatusBarHeight(View view) {
        BarUtils.addMarginTopEqualStatusBarHeight(view);
    }

    /**
     * The dialog is created once per activity and reused; a call while it is already showing does
     * nothing.
     */
    @Override
    public void showLoading() {

        if (!isFinishing() && loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
        if (!isDestroyed()) {
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
        }
    }

    /**
     * Reacts only to the view with id back, and only if that view has this activity set as its
     * click listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            // When this is the only open activity, MainActivity is started with position 0 before
            // finishing, so leaving the screen does not close the app.
            if (ActivityUtils.getActivityList().size() <= 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                MainActivity.start(bundle);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same fallback as the back view: with no other activity open, MainActivity is launched
        // before the default back handling finishes this one.
        if (ActivityUtils.getActivityList().size() <= 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            MainActivity.start(bundle);
        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        hideLoading();
        BusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Picks the most processed file path: the Android Q copy path first, then the compressed file,
     * then the cropped one, then the original. An item that is both cropped and compressed
     * therefore yields the compressed path.
     */
    public String getPathFromLocalMedia(LocalMedia media) {
        if (!isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        } else if (media.isCompressed()) {
            return media.getCompressPath();
        } else if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    public List<String> getPathsFromLocalMedias(List<LocalMedia> selectList) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            paths.add(getPathFromLocalMedia(media));
        }
        return paths;
    }

    /**
     * Every registered activity gets the event, but only those whose class equals the topmost
     * activity's class send the cards, so screens further down the stack do nothing.
     */
    public void onLogin() {
        if (ActivityUtils.getTopActivity().getClass().equals(getClass())) {
            SendCardPresenter sendCardPresenter = new SendCardPresenter<>(this);
            sendCardPresenter.setContext(this);
            sendCardPresenter.sendCardByLevel();
        }

    }
}
