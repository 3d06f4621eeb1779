/*
 * Base fragment that wires together a presenter, a data-bound layout and lifecycle hooks.
 * onCreateView creates the presenter and gives it the context before inflating the view.
 * onViewCreated then runs initView and passes any arguments to dealWithBundle. onResume calls
 * initData on first display and onFragmentResume afterwards, tracked by isFirst, and reapplies the
 * status bar mode each time. Loading calls go to the host activity when it is a BaseActivity, and
 * the captcha dialog reports back through the CaptchaListener methods.
 */
package com.mireno.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.dialog.CapchaDialog;
import com.mireno.activity.util.ToastUtil;
import com.luozm.captcha.Captcha;

import java.util.List;

/**
 * 这fragment基础
 *
 */
public abstract class BaseFragment<B extends ViewDataBinding, P extends BasePresenter>
        extends Fragment implements IBaseView, Captcha.CaptchaListener {

    private CapchaDialog captchaDialog;
    protected B binding;
    protected P presenter;
    /**
     * Stays true until the first onPause, so every resume before then counts as the first.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter exists before the layout is inflated, so bindings and initView can use it.
        presenter = setupPresenter();
        if (presenter != null) {
            presenter.setContext(getContext());
        }
        return getContentView();
    }

    protected View getContentView() {
        // A zero id means no layout is inflated here; subclasses that wrap the layout in a shell
        // override this method.
        if (setupLayoutId() != 0)
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    setupLayoutId(), null, false);
        return binding.getRoot();
    }

    protected P setupPresenter() {
        return null;
    }

    protected abstract int setupLayoutId();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before dealWithBundle, so views are ready when the arguments are applied.
        initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            dealWithBundle(bundle);
        }
    }

    protected void initView() {
    }

    protected void dealWithBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume calls initData; after a pause, the next resume calls
        // onFragmentResume instead.
        if (isFirst) {
            initData();
        } else {
            onFragmentResume();
        }
        setStatusBarLightMode(isLightMode());
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    protected boolean isLightMode() {
        return true;
    }

    protected void initData() {
    }

    protected void onFragmentResume() {
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public boolean isEmpty(String text) {
        return StringUtils.isTrimEmpty(text);
    }

    @Override
    public boolean isListEmpty(List<?> data) {
        return CollectionUtils.isEmpty(data);
    }

    protected String getInputText(EditText editText) {
        return editText.getText().toString();
    }

    protected boolean isPhone(String phone) {
        // Blank or whitespace-only input fails before the regex check.
        return !isEmpty(phone) && RegexUtils.isMobileSimple(phone);
    }

    protected boolean isCode(String code) {
        // Accepts any non-blank string of exactly six characters, digits or not.
        return !isEmpty(code) && code.length() == 6;
    }

    protected void setStatusBarLightMode(boolean isLightMode) {
        BarUtils.setStatusBarLightMode(getActivity(), isLightMode);
    }

    protected void addMarginTopEqualStatusBarHeight(@NonNull final View view) {
        BarUtils.addMarginTopEqualStatusBarHeight(view);
    }

    @Override
    public void showLoading() {
        // Does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).hideLoading();
    }

    protected void showCaptchaDialog() {
        captchaDialog = new CapchaDialog(getActivity(), this);
        captchaDialog.show();
    }

    @Override
    public String onAccess(long time) {
        // Passing the check closes the dialog; the listener returns null for all three outcomes.
        if (captchaDialog != null)
            captchaDialog.cancel();
        return null;
    }

    @Override
    public String onFailed(int count) {
        return null;
    }

    @Override
    public String onMaxFailed() {
        return null;
    }
}
