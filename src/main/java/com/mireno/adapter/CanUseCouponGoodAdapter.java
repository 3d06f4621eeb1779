/*
 * Builds one cell per product the coupon applies to, stacking its picture, name and price in views
 * created fresh on each call, with convertView left unused.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.base.adapter.AbBaseAdapter;
import com.talnetra.bg.bean.user.CanUseCouponGoodsBean;

import java.util.List;

/**
 * The goods a coupon can be used on: picture, name and price.
 */
public class CanUseCouponGoodAdapter extends AbBaseAdapter<CanUseCouponGoodsBean> {

    public CanUseCouponGoodAdapter(Context context, List<CanUseCouponGoodsBean> list) {
        super(context, list);
    }

    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        CanUseCouponGoodsBean product = mList.get(position);
        // Nothing comes over from a recycled view, so no field needs resetting between positions.
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(10, 10, 10, 10);
        ImageView image = new ImageView(mContext);
        image.setAdjustViewBounds(true);
        // The picture fills the cell's width at a fixed 300 pixels high, and Glide loads it from
        // the product's url into the view.
        cell.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        Glide.with(mContext).load(product.getProductUrl()).into(image);
        TextView name = new TextView(mContext);
        name.setText(product.getProductName());
        cell.addView(name);
        TextView price = new TextView(mContext);
        // Two decimals in the default locale, so a price of 12.5 reads ¥12.50.
        price.setText("¥" + String.format("%.2f", product.getSalesPrice()));
        cell.addView(price);
        return cell;
    }
}
