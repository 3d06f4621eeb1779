/*
 * Lays out a five-tile brand block: four small tiles at the corners and a larger center tile, all
 * sized from the screen width. Each tile loads a resized image from the matching content entry and
 * opens that entry's link when tapped. Only the constructor that receives the content bean fills
 * the views; the other two constructors never call initData. When the plate has fewer than five
 * entries, nothing is sized or loaded and the title keeps its layout text.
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
import com.mireno.activity.databinding.FragmentStoreItem2Binding;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.PlateUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreBrandView extends BaseView<FragmentStoreItem2Binding> {
    private Context mContext;
    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    /**
     * Index i of this array is paired with entry i of the content list, so the order matters.
     * Index 2 is the center tile, which gets the big size and no rounded corner. The array stays
     * null when the bean is null, because it is built after that check.
     */
    public ImageView[] imageViews;

    public StoreBrandView(Context context, ResultByThemeCode.MallPlateContentBeanListBean bean) {
        super(context);
        this.mContext = context;
        this.beanListBean = bean;
        initData();
    }

    public StoreBrandView(Context context) {
        super(context);
        this.mContext = context;
    }

    public StoreBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    private void initData() {
        if (beanListBean == null) {
            return;
        }

        imageViews = new ImageView[]{
                binding.imgLefttop,
                binding.imgLeftbottom,
                binding.imgCenter,
                binding.imgRighttop,
                binding.imgRightbottom
        };

        List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> list = beanListBean.getMallPlateContentList();
        // Five entries are needed, one per tile. Extra entries are ignored, and fewer leave the
        // whole block unsized and empty.
        if (list == null || list.size() < imageViews.length) {
            return;
        }

        int screenWidth = ScreenUtils.getScreenWidth();
        int padding = SizeUtils.dp2px(38);
        // Four small columns share the width left after 38dp of padding. Example: a 1080 px screen
        // at density 3 gives (1080 - 114) / 4 = 241 px wide and (int)(241 * 1.33) = 320 px tall.
        int smallWidth = (screenWidth - padding) / 4;
        int smallHeight = (int) (smallWidth * 1.33);

        // The center tile is two columns wide. With the numbers above it is 482 px wide and
        // (int)(482 * 1.33) + 9 = 650 px tall, a little more than the 640 px of two stacked small
        // tiles.
        int bigWidth = smallWidth * 2;
        int bigHeight = (int) (bigWidth * 1.33) + SizeUtils.dp2px(3);

        binding.imgLefttop.getLayoutParams().width = smallWidth;
        binding.imgLefttop.getLayoutParams().height = smallHeight;

        binding.imgLeftbottom.getLayoutParams().width = smallWidth;
        binding.imgLeftbottom.getLayoutParams().height = smallHeight;

        binding.imgRighttop.getLayoutParams().width = smallWidth;
        binding.imgRighttop.getLayoutParams().height = smallHeight;

        binding.imgRightbottom.getLayoutParams().width = smallWidth;
        binding.imgRightbottom.getLayoutParams().height = smallHeight;

        binding.imgCenter.getLayoutParams().width = bigWidth;
        binding.imgCenter.getLayoutParams().height = bigHeight;

        for (int i = 0; i < imageViews.length; i++) {
            final ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean bean = list.get(i);

            ImageView imageView = imageViews[i];
            // The center tile loads at the big size without rounding. The other tiles load at the
            // small size with an 8dp radius on the one corner that getCornerType returns for their
            // index.
            if (i == 2) {
                GlideUtil.loadImage(imageView, ImageUrlUtil.getImageUrl(bean.getImageUrl(), bigWidth, bigHeight),
                        GlideUtil.HolderType.DEFAULT_IMAGE);
            } else {
                GlideUtil.loadImage(imageView, ImageUrlUtil.getImageUrl(bean.getImageUrl(), smallWidth, smallHeight),
                        GlideUtil.HolderType.DEFAULT_IMAGE, getCornerType(i), SizeUtils.dp2px(8));
            }

            // bean is a final local of this iteration, so each listener keeps its own tile's link.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlateUtil.skip(bean.getUrlWebsite());
                }
            });
        }

        // The title is set only when the plate exists and its title is non-empty; otherwise the
        // layout's text stays.
        if (beanListBean.getMallPlate() != null
                && !StringUtils.isEmpty(beanListBean.getMallPlate().getPlateTitle())) {
            binding.title.setText(beanListBean.getMallPlate().getPlateTitle());
        }
    }

    /**
     * Maps a tile index to the outer corner to round: 0 and 1 are on the left side, 3 and 4 on the
     * right. Any other index, including the center 2, yields null, but the loop never passes 2
     * here.
     */
    private RoundedCornersTransformation.CornerType getCornerType(int i) {
        switch (i) {
            case 0:
                return RoundedCornersTransformation.CornerType.TOP_LEFT;
            case 1:
                return RoundedCornersTransformation.CornerType.BOTTOM_LEFT;
            case 3:
                return RoundedCornersTransformation.CornerType.TOP_RIGHT;
            case 4:
                return RoundedCornersTransformation.CornerType.BOTTOM_RIGHT;
            default:
                return null;
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item2;
    }
}
