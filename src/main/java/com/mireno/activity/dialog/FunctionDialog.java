/*
 * Cart action dialog that slides in with slide_anim. The binding sends every click to the dialog
 * itself, which passes the View on to the caller's listener and then cancels, so every action
 * closes it.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogCartFunctionLayoutBinding;

public class FunctionDialog extends BaseDialog<DialogCartFunctionLayoutBinding> implements View.OnClickListener {

    private final View.OnClickListener listener;

    public FunctionDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        binding.setListener(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_cart_function_layout;
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.slide_anim;
    }


    /**
     * The listener may be null, and the dialog still closes.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        cancel();
    }
}
