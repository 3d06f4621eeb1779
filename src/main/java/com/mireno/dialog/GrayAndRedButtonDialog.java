/*
 * A CommonDialog with a gray left button and a red right button, both with white text.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.view.View;

import com.mireno.activity.R;
import com.elrelio.core.util.StringUtils;

/**
 * 灰色与红色字体按钮的dialog
 */
public class GrayAndRedButtonDialog extends CommonDialog {
    /**
     * Blank left and right labels fall back to "取消" and "确定".
     */
    public GrayAndRedButtonDialog(Activity context, String title, String hintText, String leftButton, String rightButton, View.OnClickListener mClickListener) {
        super(context, title, hintText, StringUtils.isBlank(leftButton)?"取消":leftButton, R.color.white, R.drawable.gray_rectangle_circle_corner_button, StringUtils.isBlank(rightButton)?"确定":rightButton, R.color.white, R.drawable.red_rectangle_circle_corner_button, mClickListener);
    }
}
