/*
 * Builds a row of icon images from the plate's content entries, adding one ImageView per entry to
 * the root layout at runtime. Each icon loads its image scaled by height and opens its entry's
 * link when tapped. Only the bean-taking constructor calls initData, so a view inflated from XML
 * stays empty.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.FragmentStoreItem1Binding;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.PlateUtil;

import java.util.List;

public class StoreIconView extends BaseView<FragmentStoreItem1Binding> {

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    private Context mContext;

    public StoreIconView(Context context, ResultByThemeCode.MallPlateContentBeanListBean bean) {
        super(context);
        this.beanListBean = bean;
        this.mContext = context;
        initData();
    }

    public StoreIconView(Context context) {
        super(context);
        this.mContext = context;
    }

    public StoreIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    private void initData() {
        if (beanListBean == null) {
            return;
        }

        List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> list = beanListBean.getMallPlateContentList();
        // A null list leaves the row empty, and an empty list simply adds no views.
        if (list == null || list.size() < 0) {
            return;
        }


        int length = list.size();
        for (int i = 0; i < length; i ++ ) {

            final ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean bean = list.get(i);

            // Each icon gets weight 1, so all entries share the row's space equally whatever their
            // count. The height fills the parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            ImageView imageView = new ImageView(mContext);
            binding.llRoot.addView(imageView);
            imageView.setLayoutParams(params);
            // The image is loaded with no corner type and a zero radius, so it is not rounded.
            GlideUtil.loadImageByHeight(imageView, bean.getImageUrl(), GlideUtil.HolderType.DEFAULT_IMAGE, null, 0);

            // The final bean lets each listener keep its own entry's link.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlateUtil.skip(bean.getUrlWebsite());
                }
            });
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item1;
    }
}
