/*
 * Wraps a PopupWindow that shows a caller-supplied content view across the bottom of the screen
 * and dims the host window while it is open. showPopup shows the popup and sets the window alpha
 * to 0.5; the dismiss listener sets it back to 1.0 and then notifies the IDismiss callback. The
 * context is cast to Activity to reach its window, so it must be an Activity.
 */
package com.mireno.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mireno.activity.R;

public class BuyBottomPopupDialog implements PopupWindow.OnDismissListener {

    private Context mContext;

    public PopupWindow mPopupWindow;

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    private IDismiss mDismiss;

    public BuyBottomPopupDialog(Context context, View view, IDismiss dismiss) {
        mContext = context;
        mDismiss = dismiss;
        mPopupWindow = new PopupWindow(mContext);
        //设置PopupWindow背景为空
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //宽
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //高
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹框可触摸
        mPopupWindow.setTouchable(true);
        //设置弹框可获取焦点
        mPopupWindow.setFocusable(true);
        //设置在外部也可点击取消
        mPopupWindow.setOutsideTouchable(true);
        //设置弹框动画
        mPopupWindow.setAnimationStyle(R.style.base_anim);
        //设置弹框布局
        mPopupWindow.setContentView(view);
        //设置弹框消失监听
        mPopupWindow.setOnDismissListener(this);
    }

    /**
     * Does nothing when the popup is not showing; otherwise closing it triggers onDismiss, which
     * restores the dim and notifies the callback.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void showPopup(View view) {
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //背景变暗
        setWindowBackground(0.5f);
    }

    @Override
    public void onDismiss() {
        //恢复背景透明度
        setWindowBackground(1.0f);
        if (mDismiss != null) {
            mDismiss.sendDismissStatus();
        }
    }

    /**
     * 窗口背景透明度设置
     *
     * @param background 透明度
     */
    private void setWindowBackground(float background) {
        // Throws ClassCastException if the constructor's context is not an Activity. Alpha is the
        // opacity of the whole host window, 0.5 while the popup is shown and 1.0 after it closes.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = background;
        window.setAttributes(lp);
    }

    /**
     * Fired after every dismissal, whether it comes from dismiss(), an outside tap or the back
     * key.
     */
    public interface IDismiss {
        void sendDismissStatus();
    }
}
