/*
 * Dialog at 80% of the screen width that shows an upload as one of three states and turns its
 * button taps into share, retry or close events. setState stores the state and updates the image,
 * the progress bar, the button text, the button's enabled flag and the close button's visibility.
 * onClick reads the stored state to choose which callback to fire. These taps never dismiss the
 * dialog, so the owner of OnItemClickCallback decides when it closes.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.PublishUploadDialogLayoutBinding;

public class PublishUploadDialog extends BaseDialog<PublishUploadDialogLayoutBinding> implements View.OnClickListener {

    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    /**
     * Holds 0, which matches none of the STATE constants, until setState is called; a button tap
     * in that case counts as retry.
     */
    private int state;
    private OnItemClickCallback callback;

    @Override
    protected int setupLayoutId() {
        return R.layout.publish_upload_dialog_layout;
    }

    @Override
    protected double setupWidthPercent() {
        return 0.8;
    }

    public PublishUploadDialog(Context context) {
        super(context);
        binding.setListener(this);
    }

    public void setState(int state) {
        this.state = state;
        // Loading disables the button and hides close. Success enables the button as a share
        // action. Fail shows close and enables the button as a retry action. Any other value is
        // stored but leaves the views unchanged.
        switch (state) {
            case STATE_LOADING:
                binding.close.setVisibility(View.GONE);
                binding.image.setImageResource(R.mipmap.base_loading_bg);
                binding.progress.setVisibility(View.VISIBLE);
                binding.button.setText(getContext().getString(R.string.wait));
                binding.button.setEnabled(false);
                break;
            case STATE_SUCCESS:
                binding.close.setVisibility(View.GONE);
                binding.image.setImageResource(R.mipmap.publish_upload_success);
                binding.progress.setVisibility(View.GONE);
                binding.button.setText(getContext().getString(R.string.share_material));
                binding.button.setEnabled(true);
                break;
            case STATE_FAIL:
                binding.close.setVisibility(View.VISIBLE);
                binding.image.setImageResource(R.mipmap.publish_upload_fail);
                binding.progress.setVisibility(View.GONE);
                binding.button.setText(getContext().getString(R.string.upload_wrong));
                binding.button.setEnabled(true);
                break;
            default:
        }
    }

    public void setOnItemClickListener(OnItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                if (this.callback != null) {
                    this.callback.onCloseClick();
                }
                break;
            // Only STATE_SUCCESS leads to share, and every other stored state, including fail,
            // leads to retry. While loading, the button is disabled, so no tap arrives then.
            case R.id.button:
                if (this.callback != null) {
                    if (state == STATE_SUCCESS) {
                        this.callback.onClickShare();
                    } else {
                        this.callback.onClickRetry();
                    }
                }
                break;
        }
    }

    public interface OnItemClickCallback {
        void onCloseClick();

        void onClickRetry();

        void onClickShare();
    }
}
