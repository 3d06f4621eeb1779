package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

/**
 * 首页Tips
 */
public class HomeTipsDialog extends Dialog implements View.OnClickListener {

    private LinearLayout tips_dialog_layout;
    private TextView tv_tips_dialog_content;
    private TextView tv_tips_dialog_iknow;
    private String tips;
    private TipsDialogListener listener;
    /**
     * The screen size is cached so the layout callback can compute the height cap later.
     */
    int screenWidth;
    int screenHeight;

    public interface TipsDialogListener {
        void onIKnow();
    }

    public HomeTipsDialog(Context context, String tips, TipsDialogListener listener) {
        super(context, R.style.Customdialog_theme);
        // Android requires requestWindowFeature to run before setContentView, so this order must
        // stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_tips);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        final WindowManager.LayoutParams params = window.getAttributes();
        screenWidth = AndroidUtil.getScreenWidth(context);
        screenHeight = AndroidUtil.getScreenHeight(context);
        this.tips = tips;
        this.listener = listener;

        // Only the width and centring are set, and the height is limited later by the layout
        // listener.
        params.width = (int) (screenWidth / 1.2);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        tips_dialog_layout = (LinearLayout) findViewById(R.id.tips_dialog_layout);
        tv_tips_dialog_content = (TextView) findViewById(R.id.tv_tips_dialog_content);
        tv_tips_dialog_iknow = (TextView) findViewById(R.id.tv_tips_dialog_iknow);

        tv_tips_dialog_content.setText(tips);
        tv_tips_dialog_iknow.setOnClickListener(this);
        ViewTreeObserver tree = tips_dialog_layout.getViewTreeObserver();
        // Layout height is only known after the first layout pass, so the cap is applied from this
        // callback.
        tree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the cap runs once and the requestLayout below
                // does not fire it again.
                tips_dialog_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = tips_dialog_layout.getMeasuredHeight();
                // For example, on a 1920 px tall screen content measuring 1200 px is capped at 960
                // px, while 800 px content is left alone.
                if (height > screenHeight / 2) {
                    tips_dialog_layout.getLayoutParams().height = screenHeight / 2;
                    tips_dialog_layout.requestLayout();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tips_dialog_iknow:
                // The dialog is dismissed before onIKnow runs, and the listener is optional.
                dismiss();
                if (listener != null)
                    listener.onIKnow();
                break;
        }
    }
}
