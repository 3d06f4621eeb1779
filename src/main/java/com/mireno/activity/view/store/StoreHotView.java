/*
 * Shows three equal image tiles in a row, sizing each one from the app screen width. Each tile
 * loads the matching content entry's image at that size and opens the entry's link when tapped.
 * All three constructors call initData, but only the one given a content bean gets past its null
 * check. With fewer than three entries the tiles stay unsized and empty.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.FragmentStoreItem3Binding;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.PlateUtil;

import java.util.List;

public class StoreHotView extends BaseView<FragmentStoreItem3Binding> {
    private Context mContext;
    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    public ImageView[] imageViews;

    public StoreHotView(Context context, ResultByThemeCode.MallPlateContentBeanListBean bean) {
        super(context);
        this.mContext = context;
        this.beanListBean = bean;
        initData();
    }

    public StoreHotView(Context context) {
        super(context);
        this.mContext = context;
        initData();
    }

    public StoreHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
    }

    private void initData() {
        if (beanListBean == null) {
            return;
        }

        imageViews = new ImageView[]{
                binding.imgLeft,
                binding.imgCenter,
                binding.imgRight
        };

        // 56dp of padding is removed before the width is split into three. Example: 1080 px at
        // density 3 leaves 1080 - 168 = 912, so each tile is 304 px wide and (int)(304 * 1.37) =
        // 416 px tall.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int padding = SizeUtils.dp2px(56);
        int width = (screenWidth - padding) / 3;
        int height = (int) (width * 1.37);

        List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> list = beanListBean.getMallPlateContentList();
        // Entries beyond the third are ignored.
        if (list == null || list.size() < imageViews.length) {
            return;
        }

        for (int i = 0; i < imageViews.length; i++) {
            final ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean bean = list.get(i);

            ImageView imageView = imageViews[i];
            // The layout params are changed in place before the image request, so the requested
            // image size matches the tile.
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
            GlideUtil.loadImage(imageView, ImageUrlUtil.getImageUrl(bean.getImageUrl(),width,height),
                        GlideUtil.HolderType.DEFAULT_IMAGE);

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
        return R.layout.fragment_store_item3;
    }
}
