/*
 * Shows a centered confirmation dialog at 70% of the app screen width, with a title, a detail
 * line, and confirm and cancel buttons. Confirm runs the OnConfirmClick callback, if any, and then
 * dismisses. Cancel, the back key and taps outside the dialog only close it.
 */
package com.mireno.activity.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;

public class ReturnCommonDialog extends Dialog {
    private Activity context;
    private TextView btn_confirm, btn_concle, tv_title, tv_detail;
    private OnConfirmClick onConfirmClick;
    private String title, detail, confirmText;

    public ReturnCommonDialog(Activity context, OnConfirmClick onConfirmClick, String title, String detail) {
        super(context, R.style.myDialog);
        this.context = context;
        this.onConfirmClick = onConfirmClick;
        this.title = title;
        this.detail = detail;
        init();
    }

    /**
     * Same as the four-argument constructor, plus a label that replaces the confirm button's text
     * when it is non-empty.
     */
    public ReturnCommonDialog(Activity context, OnConfirmClick onConfirmClick, String title, String detail, String confirmText) {
        super(context, R.style.myDialog);
        this.context = context;
        this.onConfirmClick = onConfirmClick;
        this.title = title;
        this.detail = detail;
        this.confirmText = confirmText;
        init();
    }

    /**
     * initWindow() must run first because it sets the content view that initView() searches for
     * the buttons and text views.
     */
    private void init() {
        initWindow();
        initView();
    }

    private void initWindow() {
        setContentView(R.layout.dialog_return_common);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, an app screen width of 1080 pixels gives a dialog 756 pixels wide.
        params.width = (int) (ScreenUtils.getAppScreenWidth() * 0.7);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private void initView() {
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_concle = findViewById(R.id.btn_concle);
        tv_title = findViewById(R.id.tv_title);
        tv_detail = findViewById(R.id.tv_detail);

        tv_title.setText(title);
        tv_detail.setText(detail);
        // A null or empty confirmText leaves the label that the layout defines.
        if (!TextUtils.isEmpty(confirmText)) {
            btn_confirm.setText(confirmText);
        }

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClick != null) {
                    onConfirmClick.confirm();
                }
                dismiss();
            }
        });
        btn_concle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Back closes the dialog directly, without calling the confirm callback.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    public interface OnConfirmClick {
        void confirm();
    }
}
