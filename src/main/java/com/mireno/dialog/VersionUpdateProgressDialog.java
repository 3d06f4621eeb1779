/*
 * Shows a centered, title-less dialog about 1/1.2 of the screen wide that cannot be dismissed by
 * touching outside it. Callers set the bar's maximum with setMax, then push values through
 * setProgress, which updates the bar and a percentage label.
 */
package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

/**
 *
 * 版本更新时进度条弹出框
 *
 */
public class VersionUpdateProgressDialog extends Dialog {

    private ProgressBar mProgressBar;
    private TextView mProgressValue;
    private Context context;

    public VersionUpdateProgressDialog(Context context) {
        super(context, R.style.Customdialog_theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_version_update_progress);

        Window window = getWindow();
        this.setCanceledOnTouchOutside(false); // 点击外部不取消
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int screenWidth = AndroidUtil.getScreenWidth(context);
        // Dividing by 1.2 gives roughly 83% of the width, e.g. 1080 px becomes 900 px.
        layoutParams.width = (int) (screenWidth / 1.2);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Kept for later use; the window sizing above already read the screen width from the
        // constructor argument.
        this.context = context;
        initView();
    }

    private void initView() {
        mProgressValue = (TextView) findViewById(R.id.tv_progress_value);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_progress_bar);
    }

    public void setProgress(int progress) {
        try {
            // Call setMax first so the percentage computed below uses the right maximum.
            mProgressBar.setProgress(progress);
            mProgressValue.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reads back the bar's stored value and uses integer division, so 30 of
                        // 200 gives 3000 / 200 = 15%. A max of 0 throws ArithmeticException, which
                        // the surrounding catch prints.
                        int cur = mProgressBar.getProgress() * 100 / mProgressBar.getMax();
                        mProgressValue.setText(cur + "%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMax(int max) {
        mProgressBar.setMax(max);
    }
}
