/*
 * Shows a centered confirmation dialog with cancel and delete buttons, sized to 80% of the screen
 * width, that becomes visible as soon as it is constructed. Delete calls the instance's ICallBack,
 * if one is set, and then dismisses, while cancel only dismisses. The static show(...) builds the
 * dialog with the dialog_share style and attaches the callback afterwards. showData(...) attaches
 * a callback to an existing instance, turns off outside-touch cancelling and shows it.
 */
package com.mireno.activity.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mireno.activity.R;

public class DeleteDialog extends Dialog {
    /**
     * Each DeleteDialog keeps its own callback, set by the show(...) or showData(...) call for this
     * instance.
     */
    private ICallBack mCallback;
    private static boolean mIsChecked;
    private RadioGroup mRadiogroup;
    private RadioButton mRadioButton, mRadioButton2;
    private Context mContext;
    private TextView tv_cancle, tv_delete;
    LinearLayout linear_one;

    /**
     * All three constructors end in initView(), so every instance is laid out, wired and shown
     * before the constructor returns. The context must be an Activity, because initView casts it
     * to one.
     */
    public DeleteDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected DeleteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();

    }

    private void initView() {
        setContentView(R.layout.layout_delete_dialog);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_delete = findViewById(R.id.tv_delete);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The callback is read at tap time, not at construction, which is why a callback assigned
        // after the constructor still fires; with none set, delete behaves like cancel.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback!=null){
                    mCallback.onDelete();
                }
                dismiss();
            }
        });
        Window window = DeleteDialog.this.getWindow();
        Activity activity = (Activity) mContext;
        WindowManager wm = activity.getWindowManager();
        //获取设置窗体的属性
        WindowManager.LayoutParams params = window.getAttributes();
        //居中显示
        window.setGravity(Gravity.CENTER);
        //获取屏幕宽度
        int width = wm.getDefaultDisplay().getWidth();
        //设置dialog宽度为屏幕的80%
        params.width = (int) (width * 0.8);
        window.setAttributes(params);
        show();
    }

    public static void show(Context context, ICallBack mCallback) {
        // The constructor already makes the dialog visible; taps can only arrive later.
        DeleteDialog dialog = new DeleteDialog(context, R.style.dialog_share);
        dialog.mCallback = mCallback;
    }

    public void showData(ICallBack callBack) {
        mCallback = callBack;
        setCanceledOnTouchOutside(false);
        show();
    }

    public interface ICallBack {
        void onDelete();
    }
}
