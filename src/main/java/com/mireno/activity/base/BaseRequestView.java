/*
 * Custom view base with the same presenter and loading-dialog wiring as the dialog base. initView
 * creates the presenter and sets its context, and a single lazily built LoadingDialog is shown and
 * cancelled on request.
 */
package com.mireno.activity.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ViewDataBinding;

import com.mireno.activity.dialog.LoadingDialog;

/**
 *
 * 自定义view基类
 */

public abstract class BaseRequestView<V extends ViewDataBinding, P extends BasePresenter>
        extends BaseView<V> implements IBaseView {

    private LoadingDialog loadingDialog;

    protected P presenter;


    public BaseRequestView(Context context) {
        super(context);
    }

    public BaseRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRequestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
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
        // Built on the first call and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // Already visible dialogs are not shown again.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Cancels only when a dialog exists and the view still has a context.
        if (loadingDialog != null && getContext() != null)
            loadingDialog.cancel();
    }

}
