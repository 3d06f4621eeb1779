/*
 * Shows a centered tip dialog at 80% of display width, with a title, a body, one action button and
 * a close icon. Each static show overload stores its arguments in static fields and then
 * constructs the dialog. Every constructor calls initView, which reads those fields, wires the
 * buttons and calls show() itself, so construction alone puts the dialog on screen. The action
 * button runs the optional callback before it dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.mireno.activity.R;

/**
 * 温馨提示
 */

public class TipsDialog extends Dialog {

    /**
     * Static so that the show overloads can hand values to initView, which runs inside the
     * constructor. Title, content and button text stay set after use, so a later dialog built
     * through a public constructor shows them again.
     */
    private static Context mContext;
    private static String mTipsTitle;
    private static String mContent;
    private static String mNextContent;
    private static ICallBack mICallBack;
    private TextView next;
    private TextView tv_tips;
    private TextView tv_content;


    public interface ICallBack {
        void onNext();
    }

    public TipsDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TipsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected TipsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.layout_tips_dialog);
        next = findViewById(R.id.tv_next);
        tv_tips = findViewById(R.id.tv_tips);
        tv_content = findViewById(R.id.tv_content);
        ImageView close = findViewById(R.id.im_delete);
        if (mTipsTitle != null)
            tv_tips.setText(mTipsTitle);
        if (mContent != null)
            tv_content.setText(mContent);
        if (mNextContent != null)
            next.setText(mNextContent);
        // Moves the callback into a local and clears the static field, so each callback fires only
        // for the dialog it was passed to.
        final ICallBack callBack = mICallBack;
        mICallBack = null;
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null)
                    callBack.onNext();
                dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Window window = getWindow();
        // Casts the context to Activity, so a context that is not an Activity throws
        // ClassCastException here. The static mContext is then nulled, so it stops holding the
        // Activity once setup is done.
        WindowManager m = ((Activity) mContext).getWindowManager();
        mContext = null;
        WindowManager.LayoutParams p = window.getAttributes();  //设置window参数
        window.setGravity(Gravity.CENTER);  //设置对话框显示位置
        // For example, a display 1080 px wide gives a dialog 864 px wide.
        p.width = (int) (m.getDefaultDisplay().getWidth() * 0.8);
        window.setAttributes(p);    //设置生效
        show();
    }


    /**
     * Sets title and content and clears the button text, so the layout's button text shows.
     */
    public static void show(Context context, String title, String content) {
        mTipsTitle = title;
        mContent = content;
        mNextContent = null;
        TipsDialog dialog = new TipsDialog(context, R.style.dialog_share);
    }

    /**
     * Unlike the three-argument overload, this one sets the button text. The callback is cleared,
     * so the button only dismisses.
     */
    public static void show(Context context, String title, String content, String next) {
        mTipsTitle = title;
        mContent = content;
        mNextContent = next;
        mICallBack = null;
        TipsDialog dialog = new TipsDialog(context, R.style.dialog_share);
    }


    public static void show(Context context, String title, String content, String next, ICallBack callBack) {
        mTipsTitle = title;
        mContent = content;
        mNextContent = next;
        mICallBack = callBack;
        TipsDialog dialog = new TipsDialog(context, R.style.dialog_share);
    }
}
