/*
 * Lays out a store plate as a titled grid of six square images in two rows of three, each opening
 * its entry's link on tap. Entries map to images in array order: left to right along the top row,
 * then along the bottom row. Each square is a third of the screen width left after 19dp on each
 * side. Only the grid's four outer corners are rounded. The title is set only when there are
 * enough entries and the plate carries a non-empty title.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.FragmentStoreItem11Binding;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.PlateUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreBrandSixView extends BaseView<FragmentStoreItem11Binding> {

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;

    private Context mContext;

    public StoreBrandSixView(Context context, ResultByThemeCode.MallPlateContentBeanListBean list) {
        super(context);
        this.mContext = context;
        this.beanListBean = list;
        initData();
    }

    public StoreBrandSixView(Context context) {
        super(context);
        this.mContext = context;
        initData();
    }

    public StoreBrandSixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
    }

    public ImageView[] imageViews;

    private void initData() {
        if (beanListBean != null) {
            imageViews = new ImageView[6];
            imageViews[0] = binding.imgLefttop;
            imageViews[1] = binding.imgCenterTop;
            imageViews[2] = binding.imgRighttop;
            imageViews[3] = binding.imgLeftbottom;
            imageViews[4] = binding.imgCenterBottom;
            imageViews[5] = binding.imgRightbottom;
            List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> list = beanListBean.getMallPlateContentList();
            // With fewer than six entries nothing is sized, loaded or titled; entries after the
            // sixth are ignored.
            if (list != null && list.size() >= imageViews.length) {
                // For example, at 1080px and density 3, (1080 - 114) / 3 = 322 pixels per image;
                // only the width is set here.
                int width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(19 * 2)) / 3;
                for (int i = 0; i < imageViews.length; i++) {
                    ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean bean = list.get(i);
                    ImageView imageView = imageViews[i];
                    imageView.getLayoutParams().width = width;
                    // Indexes 1 and 4 are the middle column, which touches no outer corner, so
                    // they load without rounding.
                    if (i == 1 || i == 4) {
                        GlideUtil.loadImage(imageView, ImageUrlUtil.getImageUrl(bean.getImageUrl(), width, width), GlideUtil.HolderType.DEFAULT_IMAGE);
                    } else {
                        // Each outer image gets an 8dp radius on just the corner that faces
                        // outward, as chosen by getCornerType.
                        GlideUtil.loadImage(imageView, ImageUrlUtil.getImageUrl(bean.getImageUrl(), width, width), GlideUtil.HolderType.DEFAULT_IMAGE, getCornerType(i), SizeUtils.dp2px(8));
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PlateUtil.skip(bean.getUrlWebsite());
                        }
                    });
                }
                if(beanListBean.getMallPlate() != null && !StringUtils.isEmpty(beanListBean.getMallPlate().getPlateTitle())){
                    binding.title.setText(beanListBean.getMallPlate().getPlateTitle());
                }

            }
        }
    }

    /**
     * Maps a grid index to its one outer corner: 0 top-left, 2 top-right, 3 bottom-left, 5
     * bottom-right. Other indexes return null, and initData never passes 1 or 4 here.
     */
    private RoundedCornersTransformation.CornerType getCornerType(int i) {
        switch (i) {
            case 0:
                return RoundedCornersTransformation.CornerType.TOP_LEFT;
            case 2:
                return RoundedCornersTransformation.CornerType.TOP_RIGHT;
            case 3:
                return RoundedCornersTransformation.CornerType.BOTTOM_LEFT;
            case 5:
                return RoundedCornersTransformation.CornerType.BOTTOM_RIGHT;
            default:
                return null;
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item11;
    }
}
