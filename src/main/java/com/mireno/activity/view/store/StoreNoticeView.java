/*
 * Shows a notice strip built from a plate's content entries. The first entry's image goes on the
 * left and the third entry's text on the right, and a tap on the countdown view opens a dialog
 * with the whole plate. The constructors without a bean still run initData, which then only logs.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.StoreNoticeBinding;
import com.mireno.activity.dialog.StoreNoticeDialog;
import com.mireno.activity.ui.entity.ResultByThemeCode;

public class StoreNoticeView extends BaseView<StoreNoticeBinding> {

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    private Context context;

    public StoreNoticeView(Context context, ResultByThemeCode.MallPlateContentBeanListBean bean) {
        super(context);
        this.beanListBean = bean;
        this.context = context;
        initData();
    }

    public StoreNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    public StoreNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
    }

    private void initData() {
        LogUtils.d("BEAN",String.valueOf(beanListBean));
        // At least three entries are required because indexes 0 and 2 are read; entry 1 is not
        // used here. With fewer entries, the strip keeps its layout defaults and has no click
        // handler.
        if (beanListBean != null && CollectionUtils.isNotEmpty(beanListBean.getMallPlateContentList()) && beanListBean.getMallPlateContentList().size() > 2) {
            // fitCenter scales the image to fit inside the left view while keeping its aspect
            // ratio.
            Glide.with(context).load(beanListBean.getMallPlateContentList().get(0).getImageUrl()).fitCenter().into(binding.imgLeft);
            binding.tvRigth.setText(beanListBean.getMallPlateContentList().get(2).getContent());
            binding.countdown.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //公告点击弹弹窗
                    new StoreNoticeDialog(context,beanListBean).show();
                }
            });
        }

    }

    @Override
    protected int setupLayoutId() {
        return R.layout.store_notice;
    }
}
