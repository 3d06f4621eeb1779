/*
 * Base dialog that builds all of its content from a data-binding layout inside the constructor.
 * Every constructor calls init, which inflates through getView, runs initView, sizes and places
 * the window from the setup hooks, and applies cancelable to outside taps. Because this happens
 * during construction, subclass hooks run before the subclass's own field initializers. It also
 * implements the shared toast and emptiness helpers of ICommon.
 */
package com.mireno.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.util.ToastUtil;

import java.util.List;

public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog implements ICommon {
    protected B binding;

    public BaseDialog(@NonNull Context context) {
        // Applies the app's DialogStyle theme when no theme is given.
        super(context, R.style.DialogStyle);
        init();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    protected View getView() {
        if (setupLayoutId() != 0) {

            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), setupLayoutId(), null, false);
        }
        return binding.getRoot();
    }

    private void init() {
        // With a zero layout id nothing is set up: no content, no initView call and no window
        // sizing.
        if (setupLayoutId() == 0) {
            return;
        }
        setContentView(getView());
        initView();
        // Runs after setContentView, so the sizes apply to the window that now holds the content.
        initWindow();
        setCanceledOnTouchOutside(cancelable());
    }

    private void initWindow() {
        // Width of 0 means wrap content and 1 means match parent; any other value is that fraction
        // of the app screen width, so 0.8 on a 1080px screen gives 864px.
        int width = (setupWidthPercent() == 0) ? WindowManager.LayoutParams.WRAP_CONTENT
                : (setupWidthPercent() == 1) ? WindowManager.LayoutParams.MATCH_PARENT
                : Double.valueOf(ScreenUtils.getAppScreenWidth() * setupWidthPercent()).intValue();

        // Height has no match-parent case: 0 wraps, and any other value is a fraction of the
        // screen height, so 0.8 on 2000px gives 1600px.
        int height = (setupHeightPercent() == 0) ? WindowManager.LayoutParams.WRAP_CONTENT
                : Double.valueOf(ScreenUtils.getAppScreenHeight() * setupHeightPercent()).intValue();

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, height);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.windowAnimations = setupAnimStyle();
            layoutParams.gravity = setupGravity();
        }
    }


    /**
     * Controls only taps outside the dialog; cancelling with the back key is not changed here.
     */
    protected boolean cancelable() {
        return true;
    }

    protected double setupWidthPercent() {
        return 0.8;
    }

    /**
     * Zero makes the height wrap its content.
     */
    protected double setupHeightPercent() {
        return 0;
    }

    protected int setupGravity() {
        return Gravity.CENTER;
    }

    protected int setupAnimStyle() {
        return R.style.base_anim;
    }

    protected abstract int setupLayoutId();

    protected void initView() {

    }

    public boolean isWeChatInstalled() {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    public boolean isQQInstalled() {
        return AppUtils.isAppInstalled("com.tencent.mobileqq");
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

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

}
