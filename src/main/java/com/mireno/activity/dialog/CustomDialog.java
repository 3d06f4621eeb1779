/*
 * Shows a centered dialog with an edit action and a delete action, using layout_address_dialog at
 * 80% of the display width. Every constructor runs initView, which inflates the layout, wires both
 * taps and calls show(), so the dialog is on screen as soon as it is built. Each tap reports to
 * the ICallBack in mCallback, if one is set, and then dismisses. The callback is attached either
 * by the static show helper or by showData, which also blocks dismissal from outside touches and
 * calls show() again.
 */
package com.mireno.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mireno.activity.R;

public class CustomDialog extends Dialog {
    TextView tv_edit;
    TextView tv_delete;
    LinearLayout linear_one;

    /**
     * Each CustomDialog keeps its own callback. The show(...) or showData(...) call for this
     * instance decides where its taps are reported.
     */
    private ICallBack mCallback;
    private Context mContext;


    /**
     * Receives the two actions; each tap calls exactly one of these methods before the dialog
     * closes.
     */
    public interface ICallBack {
        void onEdit();
        void onDelete();
    }


    public CustomDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected CustomDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        // This line builds the content view of this instance and shows it.
        initView();
    }

    /**
     * Runs from every constructor after mContext is assigned, since the window sizing below reads
     * it.
     */
    private void initView() {
        setContentView(R.layout.layout_address_dialog);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets a tap close the dialog even when no callback was attached.
                if (mCallback != null) {
                    mCallback.onEdit();
                }
                dismiss();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onDelete();
                }
                dismiss();
            }
        });

        Window window = this.getWindow();
        // The context given to any constructor must be an Activity, because it is cast here to
        // reach the window manager; any other Context type throws ClassCastException.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is 80% of the display width, truncated to int: a display 1080 pixels wide
        // gives 864.
        int width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        lp.width = width;
        window.setAttributes(lp);
        show();
    }


    /**
     * The callback is stored right after construction; taps can only arrive later on the main thread.
     */
    public static void show(Context context, ICallBack callback) {
        CustomDialog dialog = new CustomDialog(context, R.style.dialog_share);
        dialog.mCallback = callback;
    }

    /**
     * Replaces any earlier callback and turns off closing by touching outside before showing the
     * dialog.
     */
    public void showData(ICallBack callback) {
        mCallback = callback;
        setCanceledOnTouchOutside(false);
        show();

    }
}
