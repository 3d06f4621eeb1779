/*
 * A CommonDialog with a gray left button and a black-bordered right button. Blank labels are
 * replaced by default texts, and the back key is routed to the listener's onBack before the dialog
 * closes.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.view.KeyEvent;

import com.mireno.activity.R;
import com.mireno.listener.DialogOnClickListener;
import com.elrelio.core.util.StringUtils;

/**
 * 灰色与黑色字体按钮的dialog，包括取消与更新操作
 */
public class GrayAndBlackButtonDialog extends CommonDialog {
    private DialogOnClickListener listener;

    /**
     * Blank left and right labels fall back to "取消" and "确定".
     */
    public GrayAndBlackButtonDialog(Activity context, String title, String hintText, String leftButton, String rightButton, DialogOnClickListener mClickListener) {
        super(context, title, hintText, StringUtils.isBlank(leftButton)?"取消":leftButton, R.color.white, R.drawable.gray_rectangle_circle_corner_button, StringUtils.isBlank(rightButton)?"确定":rightButton, R.color.e333333, R.drawable.one_pixs_border_black_corner_background_btn, mClickListener);
        listener= mClickListener;
    }

    /**
     * The left label is passed as given, and a blank right label falls back to "更新".
     */
    public GrayAndBlackButtonDialog(Activity context, String title, String contextText, String leftButton, String rightButton, DialogOnClickListener mClickListener,boolean update) {
        super(context, title, contextText, leftButton, R.color.white, R.drawable.gray_rectangle_circle_corner_button, StringUtils.isBlank(rightButton)?"更新":rightButton, R.color.e333333, R.drawable.one_pixs_border_black_corner_background_btn, mClickListener);
        listener= mClickListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key code is checked, not the action, so the first back event that reaches the
        // dialog calls onBack, dismisses and consumes it. Without a listener, back gets the
        // default Dialog handling.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&listener!=null){
            listener.onBack();
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
