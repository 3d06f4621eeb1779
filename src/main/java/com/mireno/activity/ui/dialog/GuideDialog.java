/*
 * Presents a consent prompt whose text links to the user agreement and privacy pages, with confirm
 * and cancel buttons routed through onClick. Confirming records consent, starts initialization and
 * opens the main screen. Cancelling shows a second prompt whose positive button exits the app. The
 * size, layout and cancelability hooks supply values to BaseDialog.
 */
package com.mireno.activity.ui.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogGuideBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.service.InitializeService;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.WebActivity;

public class GuideDialog extends BaseDialog<DialogGuideBinding> implements View.OnClickListener {

    public GuideDialog(Context context) {
        super(context);
    }

    /**
     * The width and height hooks return fractions, 0.9 and 0.35, rather than whole percentages.
     */
    @Override
    protected double setupWidthPercent() {
        return 0.9;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.35;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_guide;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void initView() {
        // Registering this class as the binding's listener is what routes the confirm and cancel
        // clicks into onClick.
        binding.setListener(this);
        // Builds the message from five string pieces: grey plain text alternates with two coloured
        // clickable spans, without underline. The first span opens WebActivity on the agreement
        // page, and the second opens it on the user statement page.
        SpanUtils.with(binding.content)
                .append(getContext().getString(R.string.guide_start))
                .setForegroundColor(ColorUtils.getColor(R.color.e666666))
                .append(getContext().getString(R.string.agreement))
                .setClickSpan(ColorUtils.getColor(R.color.ff6a6a), false
                        , view -> WebActivity.start(R.string.agreement, Constant.H5.AGREEMENT))
                .append(getContext().getString(R.string.and))
                .setForegroundColor(ColorUtils.getColor(R.color.e666666))
                .append(getContext().getString(R.string.privacy))
                .setClickSpan(ColorUtils.getColor(R.color.ff6a6a), false
                        , view -> WebActivity.start(R.string.privacy, Constant.H5.USER_STATEMENT))
                .append(getContext().getString(R.string.guide_end))
                .setForegroundColor(ColorUtils.getColor(R.color.e666666))
                .create();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                InitializeService.start(getContext());
                // The "agreed" flag is written to the default shared preferences before
                // MainActivity starts and before this dialog is dismissed.
                SPUtils.getInstance().put("agreed", true);
                ActivityUtils.startActivity(MainActivity.class);
                dismiss();
                break;
            case R.id.cancel:
                // The guide dialog stays open here. Only the positive button of this second,
                // non-cancelable dialog has a listener set, and it exits the app; no negative
                // listener is set.
                CommonDialog.Builder.with(getContext())
                        .setCancelable(false)
                        .setWidthPercent(0.6)
                        .setContent(R.string.guide_content)
                        .setTitle(R.string.guide_tip_title)
                        .setContentViewHeightPercent(0.4)
                        .setNegativeText(R.string.check)
                        .setPositiveText(R.string.exit)
                        .setPositiveClickListener(view1 -> AppUtils.exitApp())
                        .show();
                break;
        }
    }
}
