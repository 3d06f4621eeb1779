/*
 * Shows one plate image with Glide; a tap opens the bean's srcUrl through PlateUtil.skip when that
 * link is non-empty.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewLaxinSingleBinding;
import com.mireno.activity.ui.entity.LaxinPlateBean;
import com.mireno.activity.util.PlateUtil;

public class LaxinSingleView extends BaseView<ViewLaxinSingleBinding> {

    private Context context;
    private LaxinPlateBean laxinPlateBean;

    public LaxinSingleView(Context context, LaxinPlateBean plateBean) {
        super(context);
        this.context = context;
        this.laxinPlateBean = plateBean;
        initData();
    }

    /**
     * This and the next constructor leave the bean and the context field unset, so initData does
     * nothing and the view stays blank.
     */
    public LaxinSingleView(Context context) {
        super(context);
        initData();
    }

    public LaxinSingleView(Context context, AttributeSet  attrs) {
        super(context, attrs);
        initData();
    }

    private void initData() {
        if (laxinPlateBean != null) {
            // srcUrl is checked at tap time, so an empty link makes the tap do nothing.
            Glide.with(context).load(laxinPlateBean.getImageUrl()).fitCenter().into(binding.imgSingle);
            binding.imgSingle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(laxinPlateBean.getSrcUrl())) {
                        PlateUtil.skip(laxinPlateBean.getSrcUrl());
                    }
                }
            });
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_laxin_single;
    }
}
