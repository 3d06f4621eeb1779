/*
 * Dialog base that creates a presenter in initView and shows a loading dialog when asked. The
 * loading dialog is built once on first use and reused afterwards. hideLoading cancels it only if
 * it was ever created.
 */
package com.mireno.activity.base;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.dialog.LoadingDialog;

/**
 *
 * 对话框基类
 */

public abstract class BaseRequestDialog<V extends ViewDataBinding, P extends BasePresenter>
        extends BaseDialog<V> implements IBaseView {

    private LoadingDialog loadingDialog;

    protected P presenter;

    public BaseRequestDialog(@NonNull Context context) {
        super(context);
    }

    public BaseRequestDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseRequestDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after the parent's initView, and the presenter gets this dialog's context.
        presenter = setupPresenter();
        if (presenter != null) {
            presenter.setContext(getContext());
        }
    }

    protected P setupPresenter() {
        return null;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // Skips show when the dialog is already visible, so repeated showLoading calls do not
        // stack.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

}
