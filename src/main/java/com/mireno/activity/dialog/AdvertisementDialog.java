/*
 * Shows an advertisement image in a dialog, loading it through Glide as an animated GIF when
 * GlideUtil judges the image address to be a GIF and as a plain image otherwise. The constructor
 * keeps the bean's URL so that a tap on the image can hand it to PlateUtil.skip. The check control
 * toggles a stored date, and a click on any other view cancels the dialog.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogAdvertisementBinding;
import com.mireno.activity.ui.entity.AdvertisementBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.PlateUtil;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.util.TimeUtil;

public class AdvertisementDialog extends BaseDialog<DialogAdvertisementBinding> implements View.OnClickListener {

    /**
     * Starts false for each new dialog, so the first tap on the check control always checks it.
     */
    private boolean checked;

    private final String path;

    public AdvertisementDialog(Context context, AdvertisementBean bean) {
        super(context);
        path = bean.getUrl();
        binding.setListener(this);
        RequestManager manager = Glide.with(context);
        boolean isGif = GlideUtil.isGif(bean.getImage());
        if (isGif) {
            manager.asGif().load(bean.getImage()).into(binding.image);
        } else {
            manager.load(bean.getImage()).into(binding.image);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                PlateUtil.skip(path);
                break;
            case R.id.check:
                checked = !checked;
                // When checked, "advertisementDate" holds today's date from TimeUtil, and
                // unchecking writes an empty string, so the stored value always follows the latest
                // toggle.
                SPUtil.getInstance().put("advertisementDate", checked ? TimeUtil.getTodayDate() : "");
                binding.check.setCompoundDrawablesRelativeWithIntrinsicBounds(checked ? R.mipmap.select_checked : R.mipmap.select_unchecked, 0, 0, 0);
                break;
            default:
                cancel();
                break;
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_advertisement;
    }
}
