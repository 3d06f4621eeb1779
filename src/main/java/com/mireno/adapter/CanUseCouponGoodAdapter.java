package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnetra.bg.bean.user.CanUseCouponGoodsBean;

import java.util.List;

/**
 * The goods a coupon can be used on: picture, name and price.
 */
public class CanUseCouponGoodAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CanUseCouponGoodsBean> mList;

    public CanUseCouponGoodAdapter(Context context, List<CanUseCouponGoodsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CanUseCouponGoodsBean product = mList.get(position);
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(10, 10, 10, 10);
        ImageView image = new ImageView(mContext);
        image.setAdjustViewBounds(true);
        cell.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        Glide.with(mContext).load(product.getProductUrl()).into(image);
        TextView name = new TextView(mContext);
        name.setText(product.getProductName());
        cell.addView(name);
        TextView price = new TextView(mContext);
        price.setText("¥" + String.format("%.2f", product.getSalesPrice()));
        cell.addView(price);
        return cell;
    }
}
