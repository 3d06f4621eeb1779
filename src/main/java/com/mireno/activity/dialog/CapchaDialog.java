/*
 * Hosts a Captcha view from the captcha library inside a full-width, centered dialog that closes
 * on back, on an outside tap or on the close text. The constructor applies the theme, layout and
 * window attributes before initView looks up the views. The caller's CaptchaListener is attached
 * only when it is non-null, and update asks the Captcha view to reset.
 */
package com.mireno.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.luozm.captcha.Captcha;

public class CapchaDialog extends Dialog implements DialogInterface.OnDismissListener {

    View mRootView;

    Context context;
    Captcha captcha;


    Captcha.CaptchaListener captchaListener;


    /**
     * padding is 23dp converted to pixels, and width is screenWidth minus twice that, e.g. 1080 -
     * 2 * 69 = 942 at 3x density; lp.width is set to the full screenWidth.
     */
    int padding;
    int screenWidth;
    int width;

    public CapchaDialog(Activity context, Captcha.CaptchaListener captchaListener) {
        super(context, R.style.Customdialog_theme);
        //去掉dialog的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_capcha);
        //设置dialog弹出时的动画效果
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);

        setCanceledOnTouchOutside(true); //外部点击取消
        setCancelable(true); // 后退取消
        //设置窗口的大小及Gravity
        WindowManager.LayoutParams lp = window.getAttributes();
        padding = SizeUtils.dp2px(23);
        this.context = context;
        this.captchaListener = captchaListener;
        screenWidth = ScreenUtils.getScreenWidth();
        width = screenWidth - (padding * 2);
        lp.width = screenWidth; // 宽度
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Must follow setContentView, because findViewById searches that layout.
        initView();
    }




    /**
     * 重置
     */
    public void update() {
         // captcha is assigned in initView, which the constructor calls, so it is set once
         // construction finishes.
         captcha.update();
    }

    private void initView() {
        setOnDismissListener(this);
        captcha = findViewById(R.id.captCha);
        TextView tvClose = findViewById(R.id.tvClose);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (captchaListener != null) {
            captcha.setCaptchaListener(captchaListener);
        }
    }



    /**
     * Dismissal gets no extra handling here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
