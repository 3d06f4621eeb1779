/*
 * Lists redemption gifts through the getAbView hook of AbBaseAdapter. Each row shows a 60dp square
 * picture, the goods name, code and ¥ price, and puts a strike-through on the money text. Every
 * element is cast to RedemptionProduct, so T must be that type at runtime. The context is cast to
 * Activity for Glide, so it must be an Activity.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.cart.Goods;
import com.dalbelix.service.bean.cart.RedemptionProduct;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.List;

public class GiftAdapter<T> extends AbBaseAdapter<T> {

    public GiftAdapter(Context context, List<T> mList) {
        super(context, mList);
    }

    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_gift_item, null);
            viewHolder.iv_gift = (ImageView) convertView.findViewById(R.id.iv_gift);
            viewHolder.tv_gift_name = (TextView) convertView.findViewById(R.id.tv_gift_name);
            viewHolder.tv_gift_code_value = (TextView) convertView.findViewById(R.id.tv_gift_code_value);
            viewHolder.btn_gift_select = (Button) convertView.findViewById(R.id.btn_gift_select);
            viewHolder.tv_gift_money = (TextView) convertView.findViewById(R.id.tv_gift_money);
            viewHolder.tv_exchange_money = (TextView)convertView.findViewById(R.id.tv_exchange_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags. Repeating it on every
        // bind leaves the same result.
        viewHolder.tv_gift_money.getPaint().setFlags(viewHolder.tv_gift_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The ClassCastException risk applies here if the list holds anything other than
        // RedemptionProduct.
        Goods goods =((RedemptionProduct)mList.get(position)).getGoods();
        if (goods != null) {
            // The 60dp size in pixels is used for both the image view's sides and the requested
            // image size, so the picture is square.
            int width = AndroidUtil.dip2px(context, 60);
            viewHolder.iv_gift.getLayoutParams().height = width;
            viewHolder.iv_gift.getLayoutParams().width = width;
            // The placeholder is set first, so a recycled row does not show the previous gift's
            // picture while the new one loads.
            viewHolder.iv_gift.setImageResource(R.mipmap.default_image);
            String url = ImageUrlUtil.getImgUrl(goods.getImageUrl(), width + "", width + "", context);
            GlideUtils.loadImage(Glide.with((Activity)context),url,viewHolder.iv_gift, 1);
            viewHolder.tv_gift_name.setText(goods.getGoodsName());
            viewHolder.tv_gift_code_value.setText(goods.getGoodsSn());
            viewHolder.tv_exchange_money.setText("¥"+AndroidUtil.numberFormat(goods.getPrice()));
        } else {
            viewHolder.iv_gift.setImageResource(R.mipmap.default_image);
            viewHolder.tv_gift_name.setText("");
            viewHolder.tv_gift_code_value.setText("");
            viewHolder.tv_exchange_money.setText("");
        }
        return convertView;
    }

    class ViewHolder {

        ImageView iv_gift;
        TextView tv_gift_name;
        TextView tv_gift_code_value;
        Button btn_gift_select;
        TextView tv_gift_money;
        TextView tv_exchange_money;
    }

}
