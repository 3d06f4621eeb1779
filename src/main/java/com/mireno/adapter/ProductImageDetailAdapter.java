/*
 * Shows a product's detail images one per row. Each call to getView inflates a new row, starts a
 * GlideUtils load of the bean's image URL, and registers a layout listener that writes the view's
 * laid-out height back onto that bean. Because the beans belong to the list passed in, heights
 * recorded during layout are visible to any holder of getImageList, which returns that same list.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalbelix.service.bean.goods.detail.ProductImageDetailImages;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.util.glide.GlideUtils;

import java.util.List;

/**
 * 商品详情图片适配器
 *
 */
public class ProductImageDetailAdapter extends BaseAdapter {

    private List<ProductImageDetailImages> productImageList;

    private Activity context;

    /**
     * 商品详情图片适配器
     * 
     * @param productImageList
     */
    public ProductImageDetailAdapter(List<ProductImageDetailImages> productImageList, Activity context) {
        this.productImageList = productImageList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return productImageList == null ? 0 : productImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return productImageList == null ? null : productImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every row is a new view and each layout listener is attached
        // to a fresh ImageView only once.
        View view = LayoutInflater.from(context).inflate(R.layout.product_detail_image_item, null);

        // Set picture
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_product_detail_image_item);
        final ProductImageDetailImages image = productImageList.get(position);
        if (iv != null) {
            GlideUtils.loadImage(Glide.with(context), image.getImageUrl(), iv,
                    3);
            // Stores the view's laid-out height on the shared bean, which getImageList
            // exposes.
            iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // For example top 0 and bottom 480 store 480; a zero or negative height is
                    // skipped so it never overwrites a height already recorded.
                    int height = bottom - top;
                    if (height > 0) {
                        image.setImageHeight(height);
                    }
                }
            });
        }

        return view;
    }

    public List<ProductImageDetailImages> getImageList() {
        return productImageList;
    }
}
