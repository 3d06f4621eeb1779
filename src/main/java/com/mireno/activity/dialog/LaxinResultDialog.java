/*
 * Centered dialog at half the screen width that shows an image loaded from a URL and reports a tap
 * on it. The image is loaded into btnClose, which is also the only view whose click is handled: a
 * tap notifies the listener and then dismisses.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.LayoutDialogLaxinResultBinding;
import com.mireno.activity.util.GlideUtil;

public class LaxinResultDialog extends BaseDialog<LayoutDialogLaxinResultBinding> implements View.OnClickListener {

    private OnResultDialogClickListener onResultDialogClickListener;

    private String imgUrl;
    private Context context;

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_dialog_laxin_result;
    }


    @Override
    protected double setupWidthPercent() {
        return 0.5;
    }


    @Override
    protected int setupAnimStyle() {
        return R.style.dialog_share;
    }

    @Override
    protected int setupGravity() {
        return Gravity.CENTER;
    }

    /**
     * This constructor loads no image and leaves the listener null, so a tap on btnClose only
     * dismisses.
     */
    public LaxinResultDialog(Context context) {
        super(context);
    }

    public LaxinResultDialog(Context context, String imgUrl, OnResultDialogClickListener onResultDialogClickListener) {
        super(context);
        this.imgUrl = imgUrl;
        this.context = context;
        this.onResultDialogClickListener = onResultDialogClickListener;
        GlideUtil.loadImageByWidth(binding.btnClose, imgUrl);
    }

    /**
     * Does not call super.initView; it only binds this dialog as the layout's click listener.
     */
    @Override
    protected void initView() {
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored and leave the dialog open.
        switch (v.getId()) {
            case R.id.btnClose:
                if (onResultDialogClickListener != null) {
                    onResultDialogClickListener.onResultClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnResultDialogClickListener {
        void onResultClick();
    }
}
