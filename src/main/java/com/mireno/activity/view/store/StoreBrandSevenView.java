/*
 * Lays out a store plate as seven tappable images: one tall image on the left, and two rows of
 * three small square images beside it. Each image is sized from the screen width and loaded with
 * 4dp rounded corners, from a URL built for that size. Tapping an image opens its entry's link.
 * Content entries map to images in array order, so entry 0 is the tall left image.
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
import com.mireno.activity.databinding.FragmentStoreItem12Binding;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.PlateUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreBrandSevenView extends BaseView<FragmentStoreItem12Binding> {

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;

    private Context mContext;

    public StoreBrandSevenView(Context context, ResultByThemeCode.MallPlateContentBeanListBean list) {
        super(context);
        this.mContext = context;
        this.beanListBean = list;
        initData();
    }

    public StoreBrandSevenView(Context context) {
        super(context);
        this.mContext = context;
        initData();
    }

    public StoreBrandSevenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
    }

    /**
     * Filled in initData in the order entries are assigned; it stays null when no plate was given.
     */
    public ImageView[] imageViews;

    private void initData() {
        if (beanListBean != null) {
            imageViews = new ImageView[7];
            imageViews[0] = binding.imgLeft;
            imageViews[1] = binding.imgLefttop;
            imageViews[2] = binding.imgCenterTop;
            imageViews[3] = binding.imgRighttop;
            imageViews[4] = binding.imgLeftbottom;
            imageViews[5] = binding.imgCenterBottom;
            imageViews[6] = binding.imgRightbottom;
            List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> list = beanListBean.getMallPlateContentList();
            // With fewer than seven entries, no image is sized or loaded; entries after the
            // seventh are ignored.
            if (list != null && list.size() >= imageViews.length) {
                // Four columns share the width left after 51dp of margins and gaps; at 1080px and
                // density 3, (1080 - 153) / 4 = 231 pixels.
                int width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(51)) / 4;
                // The tall image spans two small rows plus the 6dp gap between them: 231 * 2 + 18
                // = 480 in the example above.
                int topHeight = width * 2 + SizeUtils.dp2px(6);
                for (int i = 0; i < imageViews.length; i++) {
                    ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean bean = list.get(i);
                    ImageView imageView = imageViews[i];
                    imageView.getLayoutParams().width = width;
                    if (i == 0) {
                        imageView.getLayoutParams().height = topHeight;
                        // The URL is requested at the displayed size, so the tall image asks for
                        // width by topHeight.
                        GlideUtil.loadCornerImage(imageView, ImageUrlUtil.getImageUrl(bean.getImageUrl(), width, topHeight), null, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
                    } else {
                        imageView.getLayoutParams().height = width;
                        GlideUtil.loadCornerImage(imageView, ImageUrlUtil.getImageUrl(bean.getImageUrl(), width, width), null, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // bean is a fresh local in each loop pass, so each listener keeps its
                            // own entry.
                            PlateUtil.skip(bean.getUrlWebsite());
                        }
                    });
                }

            }
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item12;
    }
}
