/*
 * Shows one page of a ConvenientBanner carousel. The library creates the holder, initView finds
 * the image view, and updateUI loads each page's image through Glide, but only while the stored
 * context can still take a load.
 */
package com.mireno.activity.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;

public class StoreBannarItemAdapter extends Holder<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> {
    private ImageView img;
    private Context context;

    public StoreBannarItemAdapter(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        img = itemView.findViewById(R.id.img);
    }

    @Override
    public void updateUI(ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean item) {
        if (isValidContextForGlide(context)) {
            // Requests the image at the banner width, screen width less 32dp, and half that
            // height. For example, 1080 - 96 = 984 gives 984 x 492px.
            int W = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
            // A null item or a null image URL leaves the view unchanged.
            if (item != null && item.getImageUrl() != null) {
                String url = ImageUrlUtil.getImageUrl(item.getImageUrl(), W, W / 2);
                GlideUtil.loadImage(img, url, GlideUtil.HolderType.DEFAULT_IMAGE);
            }
        }
    }

    /**
     * A null context fails. An Activity context fails once it is destroyed or finishing, because
     * Glide rejects loads for a destroyed Activity. Any other context passes.
     */
    public boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

}
