/*
 * Renders one HorseBean as a small row showing its content text and its avatar loaded as a
 * circular image. The binding inflated from setupLayoutId is already usable right after
 * super(context).
 */
package com.mireno.activity.view;

import android.content.Context;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewBargainFlipperBinding;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.util.GlideUtil;

public class BargainFlipperView extends BaseView<ViewBargainFlipperBinding> {

    public BargainFlipperView(Context context, HorseBean horseBean) {
        super(context);
        binding.content.setText(horseBean.getContent());
        GlideUtil.loadCircleImage(binding.image, horseBean.getAvatarUrl());
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_bargain_flipper;
    }
}
