/*
 * Fills a ListView with the goods rows of an exchange or return detail: image, name, colour, size,
 * settlement price and quantity. The adapter keeps the caller's list object itself: setList swaps
 * the reference, while clearAll and addCurrentPageData change that same list in place, so the
 * caller sees those edits too. Each change calls notifyDataSetChanged so the ListView redraws.
 * Rows reuse their views through a ViewHolder stored as the view's tag.
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.ExchangeGoodsInfoBean;

import java.util.List;

@SuppressLint("UseSparseArrays")
public class ExchangeReturnGoodsDetailAdapter extends BaseAdapter {
    private List<ExchangeGoodsInfoBean> mExchangeGoodsInfoBeanList;
    private Activity context;
    /**
     * One Glide RequestManager made from the activity and reused for every row's image.
     */
    private RequestManager requestManager;

    public ExchangeReturnGoodsDetailAdapter(Activity context, List<ExchangeGoodsInfoBean> returnOrderListOrderInfoList) {
        this.context = context;
        mExchangeGoodsInfoBeanList = returnOrderListOrderInfoList;
        requestManager = Glide.with(context);
    }

    /**
     * 设置全部数据
     * @param returnOrderListOrderInfoList
     */
    public void setList(List<ExchangeGoodsInfoBean> returnOrderListOrderInfoList){
        // Later clearAll and addCurrentPageData calls act on the list passed in here.
        mExchangeGoodsInfoBeanList = returnOrderListOrderInfoList;
        notifyDataSetChanged();
    }

    /**
     * 清空全部数据
     */
    public void clearAll(){
        // Empties the shared list in place rather than dropping the reference.
        mExchangeGoodsInfoBeanList.clear();
         notifyDataSetChanged();
    }

    public void addCurrentPageData(List<ExchangeGoodsInfoBean> currentPageData){
        // Appends a page after the rows already held, so rows stay in the order pages were added.
        mExchangeGoodsInfoBeanList.addAll(currentPageData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mExchangeGoodsInfoBeanList != null ? mExchangeGoodsInfoBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mExchangeGoodsInfoBeanList != null ? mExchangeGoodsInfoBeanList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row inflates its layout and caches every lookup in a ViewHolder tag; recycled
            // rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_exchange_goods_detail, null);

            viewHolder = new ViewHolder();
            viewHolder.tv_listivew_item_exchange_goods_detail_goods_name = (TextView) convertView.findViewById(R.id.tv_listivew_item_exchange_goods_detail_goods_name);
            viewHolder.tv_listivew_item_exchange_goods_detail_color = (TextView) convertView.findViewById(R.id.tv_listivew_item_exchange_goods_detail_color);
            viewHolder.tv_listivew_item_exchange_goods_detail_goods_num = (TextView) convertView.findViewById(R.id.tv_listivew_item_exchange_goods_detail_goods_num);
            viewHolder.tv_listivew_item_exchange_goods_detail_size = (TextView) convertView.findViewById(R.id.tv_listivew_item_exchange_goods_detail_size);
            viewHolder.tv_listivew_item_exchange_goods_detail_goods_image = (ImageView) convertView.findViewById(R.id.tv_listivew_item_exchange_goods_detail_goods_image);
            viewHolder.tv_listview_item_exchange_goods_detail_price = (TextView) convertView.findViewById(R.id.tv_listview_item_exchange_goods_detail_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if(mExchangeGoodsInfoBeanList != null && mExchangeGoodsInfoBeanList.size() > 0){
            final ExchangeGoodsInfoBean returnOrderListOrderInfo = mExchangeGoodsInfoBeanList.get(position);
            if(returnOrderListOrderInfo != null){
                String imageUrl;
                // Thumbnail size: 100dp in pixels adjusted by getSmallGoodsPicWidthFix, used for
                // both width and height since the image is square.
                int px = AndroidUtil.dip2px(context, 100);
                int widthFix = AndroidUtil.getSmallGoodsPicWidthFix(px);
                imageUrl = returnOrderListOrderInfo.getGoodsUrl();
                if(StringUtils.isNotBlank(imageUrl)){
                    // Uses the resized URL when ImageUrlUtil returns one, otherwise the raw goods
                    // URL; the helper is called twice with the same arguments.
                    imageUrl = ImageUrlUtil.getImgUrl(imageUrl, widthFix + "", widthFix + "", context) != null ? ImageUrlUtil.getImgUrl(imageUrl, widthFix + "", widthFix + "", context) : returnOrderListOrderInfo.getGoodsUrl();
                    // The square placeholder is handed to GlideUtils for this load.
                    GlideUtils.loadImage(requestManager,imageUrl,viewHolder.tv_listivew_item_exchange_goods_detail_goods_image, R.mipmap.default_image_square);
                }else{
                    // A blank URL loads the placeholder straight from resources.
                    Glide.with(context).load(R.mipmap.default_image).into(viewHolder.tv_listivew_item_exchange_goods_detail_goods_image);
                }
                viewHolder.tv_listivew_item_exchange_goods_detail_goods_name.setText(returnOrderListOrderInfo.getGoodsName());
                viewHolder.tv_listivew_item_exchange_goods_detail_color.setText(returnOrderListOrderInfo.getGoodsColor());
                viewHolder.tv_listivew_item_exchange_goods_detail_size.setText(returnOrderListOrderInfo.getGoodsSize());
                // The settlement price goes through numberFormat and gets a ¥ prefix.
                viewHolder.tv_listview_item_exchange_goods_detail_price.setText("¥" + AndroidUtil.numberFormat(returnOrderListOrderInfo.getSettlementPrice()));
                /**
                 * 设置购买数量
                 */
                viewHolder.tv_listivew_item_exchange_goods_detail_goods_num.setText("x" + returnOrderListOrderInfo.getGoodsNum());
            }
        }else{
            convertView = null;
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_listview_item_exchange_goods_detail_price;//商品价格
        TextView tv_listivew_item_exchange_goods_detail_goods_num;//商品数量
        TextView tv_listivew_item_exchange_goods_detail_color;//商品颜色
        TextView tv_listivew_item_exchange_goods_detail_size;//商品尺寸
        TextView tv_listivew_item_exchange_goods_detail_goods_name;//商品名称
        ImageView tv_listivew_item_exchange_goods_detail_goods_image;//商品图片
    }
}
