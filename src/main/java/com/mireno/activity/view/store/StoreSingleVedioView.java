/*
 * Shows one full-width video cover taken from the first content entry, and opens the video player
 * activity with the video and thumbnail URLs when tapped. A video link that fails the URL check is
 * given the image host prefix. When the entry has no image URL, the cover falls back to an image
 * URL derived from the video URL. Without a bean, initData returns before sizing anything.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.FragmentStoreItem8Binding;
import com.mireno.activity.ui.activity.MaterialVedioActivity;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;

import java.util.List;

public class StoreSingleVedioView extends BaseView<FragmentStoreItem8Binding> {

    private Context context;
    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;

    public StoreSingleVedioView(Context context, ResultByThemeCode.MallPlateContentBeanListBean bean) {
        super(context);
        this.context = context;
        this.beanListBean = bean;
        initData();
    }

    public StoreSingleVedioView(Context context) {
        super(context);
        this.context = context;
        initData();
    }

    public StoreSingleVedioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    private void initData() {
        if (beanListBean == null) {
            return;
        }

        int width = ScreenUtils.getScreenWidth(); //宽度为全屏
        int height = width / 2; //默认2:1显示

        // Example: a 1080 px screen gives a 1080 x 540 cover.
        binding.imgSingle.getLayoutParams().width = width;
        binding.imgSingle.getLayoutParams().height = height;

        List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> list = beanListBean.getMallPlateContentList();
        // Only the first entry is used. An empty or null list leaves the view sized but with no
        // image or click handler.
        if (list != null && list.size() > 0) {
            ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean bean = list.get(0);
            String vedioUrl = bean.getUrlWebsite();
            // The check reads getUrlWebsite again, which is the same value vedioUrl holds at this
            // point.
            if (!RegexUtils.isURL(bean.getUrlWebsite())) {
                //不完整url，加上前缀
                vedioUrl = Constant.Http.IMG_URL + vedioUrl;
            }
            // The entry's own image URL wins when present. Otherwise a width-sized image URL is
            // derived from the full video URL, after any prefix has been added.
            String thumToUse = !StringUtils.isEmpty(bean.getImageUrl()) ? bean.getImageUrl()
                    : ImageUrlUtil.getImageUrlByWidth(vedioUrl, width);

            GlideUtil.loadImageByWidth(binding.imgSingle, thumToUse);

            // vedioUrl is reassigned above, so it is copied into a final local that the click
            // listener can capture.
            String finalVedioUrl = vedioUrl;
            String finalThumbImage = thumToUse;
            binding.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MaterialVedioActivity.class);
                    // The player activity receives the video URL under the extra key "vedio" and
                    // the thumbnail under "thumbImg".
                    intent.putExtra("vedio", finalVedioUrl);
                    intent.putExtra("thumbImg", finalThumbImage);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item8;
    }
}
