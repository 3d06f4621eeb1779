/*
 * Shows a centred or positioned toast with a fixed 14 text size and a translucent background.
 */
package com.mireno.activity.util;

import android.view.Gravity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mireno.activity.R;

/**
 * 吐司工具
 */

public class ToastUtil {

    public static void show(int stringId) {
        show(StringUtils.getString(stringId));
    }

    public static void show(String info) {
        show(info, Gravity.CENTER);
    }

    public static void show(String info, int gravity) {
        // Blank or whitespace-only text shows no toast at all.
        if (StringUtils.isTrimEmpty(info)) {
            return;
        }
        ToastUtils.make()
                .setTextSize(14)
                .setGravity(gravity, 0, 0)
                .setBgColor(ColorUtils.getColor(R.color.translucent_70))
                .setTextColor(ColorUtils.getColor(android.R.color.white))
                .show(info);
    }

}
