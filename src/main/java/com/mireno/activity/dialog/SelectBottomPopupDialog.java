/*
 * Shows a caller-supplied view in a full-width popup anchored to the bottom of a window, and dims
 * the host activity while the popup is open. showPopup displays it and sets the activity window
 * alpha to 0.5. Every way the popup can close, whether through dismiss(), an outside touch or
 * Back, ends in onDismiss, which restores alpha to 1 and then notifies the optional IDismiss
 * callback. The context passed in must be an Activity, because the dimming casts it.
 */
package com.mireno.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mireno.activity.R;

public class SelectBottomPopupDialog implements PopupWindow.OnDismissListener {

    private Context mContext;
    public PopupWindow mPopupWindow;

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    private IDismiss mDismiss;

    /**
     * Callback fired after the popup has closed and the background alpha has been restored.
     */
    public interface IDismiss {
        void sendActivityInfo();
    }

    public SelectBottomPopupDialog(Context context, View view, IDismiss mDismiss) {
        this.mContext = context;
        this.mDismiss = mDismiss;
        mPopupWindow = new PopupWindow(context);
        // A non-null background drawable is what lets the popup react to outside touches and Back
        // on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.base_anim);
        //加载布局
        mPopupWindow.setContentView(view);
        mPopupWindow.setOnDismissListener(this);

    }

    /**
     * Does nothing when the popup is not showing, so repeated calls dismiss it only once.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();

        }
    }

    public void showPopup(View rootView) {
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setWindowBackground(0.5f);//设置背景透明度
    }


    @Override
    public void onDismiss() {
        setWindowBackground(1f);//恢复背景透明度
        if (mDismiss != null) {
            mDismiss.sendActivityInfo();
        }
    }

    /**
     * 设置窗口的背景透明度
     *
     * @param alpha
     */
    private void setWindowBackground(float alpha) {
        // A context that is not an Activity makes this cast throw ClassCastException, both when
        // the popup is shown and when it is dismissed.
        Activity mActivity = (Activity) mContext;
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

}
