/*
 * Shows a centered store-notice dialog at 80% width. Its top image and scrollable body text come
 * from one theme content bean. Both the acknowledge button and the close button dismiss it.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogStoreNoticeBinding;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.GlideUtil;

/**
 * 门店提醒的dialog
 */
public class StoreNoticeDialog extends BaseDialog<DialogStoreNoticeBinding> implements View.OnClickListener {

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    private Context context;

    public StoreNoticeDialog(Context context) {
        super(context);
    }

    /**
     * Reads entries 1 and 3 of getMallPlateContentList, so a non-null bean needs at least four
     * entries or get throws. The binding is used right after super(context), so the base
     * constructor must already have inflated it. A null bean leaves the image and the text at
     * their layout defaults.
     */
    public StoreNoticeDialog(Context context, ResultByThemeCode.MallPlateContentBeanListBean beanListBean) {
        super(context);
        this.beanListBean = beanListBean;
        this.context = context;
        if (beanListBean != null) {
            GlideUtil.loadLongImage(binding.topImage, beanListBean.getMallPlateContentList().get(1).getImageUrl());
        }
        binding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Caps the text height at 70% of the app screen width; for example, 1080 px gives 756 px.
        // The scrolling movement method lets longer text scroll inside that box.
        binding.content.setMaxHeight(Double.valueOf(ScreenUtils.getAppScreenWidth() * 0.7).intValue());
        if (beanListBean != null) {
            binding.content.setText(beanListBean.getMallPlateContentList().get(3).getContent());
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_store_notice;
    }

    @Override
    protected int setupGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.dialog_share;
    }

    @Override
    protected double setupWidthPercent() {
        return 0.8;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnKnow:
            case R.id.close:
                dismiss();
                break;
        }
    }
}
