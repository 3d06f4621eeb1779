/*
 * Supplies square brand-logo cells to a grid from a list of CategoryBrandsItem, each cell sized to
 * one third of the screen width. getView reuses a recycled cell's holder through the view tag and
 * resizes its icon. It builds an image URL for that size through ImageUrlUtil and loads it with
 * one Glide RequestManager created per adapter from the activity. An empty URL is replaced by a
 * bundled square placeholder resource.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalbelix.service.bean.brands.CategoryBrandsItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.List;

public class CanUseCouponBrandsGirdViewAdapter extends BaseAdapter {

    private Activity mContext;
    private List<CategoryBrandsItem> mBrands;
    private RequestManager requestManager;

    public CanUseCouponBrandsGirdViewAdapter(Activity context,
                                             List<CategoryBrandsItem> brands) {
        this.mContext = context;
        this.mBrands = brands;
        // Glide.with(activity) ties the image loads to the activity's lifecycle, so a single
        // manager serves every cell for the adapter's lifetime.
        requestManager = Glide.with(context);
    }

    @Override
    public int getCount() {
        return mBrands == null ? 0 : mBrands.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; for a non-empty list an out-of-range position
        // still throws from List.get.
        return (mBrands != null && mBrands.size() > 0) ? mBrands.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable across data changes.
        return mBrands == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        // Example: a 1080 px wide screen gives a 360 px icon, and the same number is sent as both
        // width and height for the image URL.
        int width = AndroidUtil.getScreenWidth(mContext) / 3;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_brands_category_gv, null);
            hodler.mBrandsIcon = (ImageView) convertView.findViewById(R.id.brands_icon);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // The size is set on every bind because a recycled cell may come from a parent that laid
        // it out differently.
        hodler.mBrandsIcon.getLayoutParams().width = width;
        hodler.mBrandsIcon.getLayoutParams().height = width;

        // A position past the end or a null item skips loading, so a recycled cell keeps the image
        // it showed before.
        if (position < mBrands.size() && mBrands.get(position) != null) {
            String imgUrl = "";
            imgUrl = ImageUrlUtil.getImgUrl(mBrands.get(position).getImageUrl(), "" + width, "" + width, mContext);
            if (!TextUtils.isEmpty(imgUrl)) {
                imgUrl = ImageUrlUtil.getImgUrl(mBrands.get(position).getImageUrl(), "" + width, "" + width, mContext);
            } else {
                // The fallback is an android.resource URI built from the package name and the
                // resource id, which Glide can load like a URL.
                imgUrl = "android.resource://" + mContext.getPackageName() + "/" + R.mipmap.default_image_square;
            }
            GlideUtils.loadImage(requestManager, imgUrl, hodler.mBrandsIcon, R.mipmap.default_image);
        }
        return convertView;
    }

    class ViewHodler {
        ImageView mBrandsIcon;
    }
}
