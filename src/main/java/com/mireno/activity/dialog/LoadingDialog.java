/*
 * Loading indicator dialog built from loading_layout with the dialogWindowAnim animation. It tells
 * the base class it is not cancelable and returns 0 as its width percent instead of a fraction,
 * which leaves sizing to that base class.
 */
package com.mireno.activity.dialog;

import android.content.Context;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.LoadingLayoutBinding;

public class LoadingDialog extends BaseDialog<LoadingLayoutBinding> {


    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.loading_layout;
    }

    @Override
    protected double setupWidthPercent() {
        return 0;
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.dialogWindowAnim;
    }
}
