/*
 * Drives a ListView of exchange orders. Each row shows the order number, the status text, the
 * total item count and the amount paid, plus the picture, code, name, colour, size, settlement
 * price and quantity of the order's first goods entry. The adapter holds the caller's list by
 * reference. setList swaps in a new list, while clearAll and addCurrentPageData change the shared
 * list in place, so the caller sees those changes too. Every mutator ends with
 * notifyDataSetChanged so the ListView asks again for getCount and getView. Rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.talnetra.bg.bean.order.ExchangeGoodsInfo;
import com.talnetra.bg.bean.order.ExchangeReturnOrderListOrderBean;

import java.util.List;

@SuppressLint("UseSparseArrays")
public class ExchangeReturnGoodsOrderListAdapter extends BaseAdapter {

    /**
     * Activity used to inflate rows, convert dp to px, build sized image URLs and load the
     * fallback picture.
     */
    private Activity context;
    /**
     * May be null: getCount then reports 0 and getItem returns null. clearAll and
     * addCurrentPageData need a non-null, modifiable list.
     */
    private List<ExchangeReturnOrderListOrderBean> mReturnOrderListOrderInfos;

    /**
     * Glide request manager for real goods pictures, created once in the constructor rather than
     * on each bind.
     */
    private RequestManager requestManager;

    /**
     * The list is kept by reference, not copied, so later changes by the caller show after the
     * next notify. Image loads through requestManager follow the activity's lifecycle, as Glide takes
     * no support fragment. The activity is used for inflation and dp conversion.
     */
    public ExchangeReturnGoodsOrderListAdapter(Fragment fragment, Activity context,
                                               List<ExchangeReturnOrderListOrderBean> returnOrderListOrderInfoList) {
        this.context = context;
        mReturnOrderListOrderInfos = returnOrderListOrderInfoList;
        // getActivity() returns null when the fragment is not attached, so the fragment must be
        // attached when the adapter is built.
        requestManager = Glide.with(fragment.getActivity());
    }

    /**
     * Only the reference changes. Later clearAll or addCurrentPageData calls act on this new list,
     * not on the one passed before.
     */
    public void setList(List<ExchangeReturnOrderListOrderBean> returnOrderListOrderInfoList) {
        mReturnOrderListOrderInfos = returnOrderListOrderInfoList;
        notifyDataSetChanged();
    }

    public List<ExchangeReturnOrderListOrderBean> getList() {
        return mReturnOrderListOrderInfos;
    }

    /**
     * Empties the caller's own list as well, since the reference is shared.
     */
    public void clearAll() {
        mReturnOrderListOrderInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends one loaded page after the rows already shown, so existing positions keep their
     * place. Entries are not checked for duplicates.
     */
    public void addCurrentPageData(List<ExchangeReturnOrderListOrderBean> currentPageData) {
        mReturnOrderListOrderInfos.addAll(currentPageData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mReturnOrderListOrderInfos != null ? mReturnOrderListOrderInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mReturnOrderListOrderInfos != null ? mReturnOrderListOrderInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a slot, not an order, and it moves when rows
        // are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the XML are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_return_goods, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_return_goods_ordersn = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_ordersn));
            viewHolder.tv_return_goods_ordersn_value = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_ordersn_value));
            viewHolder.tv_return_goods_goods_sn = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_goods_sn));
            viewHolder.tv_return_goods_status = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_status));
            viewHolder.iv_return_good_pic = (ImageView) convertView.findViewById(R.id.iv_return_good_pic);
            viewHolder.tv_return_gooods_goods_name = ((TextView) convertView
                    .findViewById(R.id.tv_return_gooods_goods_name));
            viewHolder.tv_return_goods_color = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_color));
            viewHolder.tv_return_goods_size = (TextView) convertView.findViewById(R.id.tv_return_goods_size);
            viewHolder.tv_return_goods_order_total_count = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_order_total_count));
            viewHolder.return_order_list_item_line_layout = convertView
                    .findViewById(R.id.return_order_list_item_line_layout);
            viewHolder.return_order_list_item_bottom_layout = (LinearLayout) convertView
                    .findViewById(R.id.return_order_list_item_bottom_layout);
            viewHolder.tv_return_goods_order_total_count = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_order_total_count));
            viewHolder.tv_return_goods_order_total_price = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_order_total_price));
            viewHolder.tv_return_goods_order_total_price_tip = ((TextView) convertView
                    .findViewById(R.id.tv_return_goods_order_total_price_tip));
            viewHolder.tv_return_gooods_goods_price = ((TextView) convertView
                    .findViewById(R.id.tv_return_gooods_goods_price));
            viewHolder.tv_return_gooods_goods_num = ((TextView) convertView
                    .findViewById(R.id.tv_return_gooods_goods_num));

            // Keeping the holder on the view lets recycled rows skip all the findViewById lookups
            // above.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The fixed labels ("exchange order no.:" and "paid:") and the visible divider and footer
        // are set on every bind, so a recycled row always shows them whatever state it had before.
        viewHolder.tv_return_goods_ordersn.setText("换货单号：");// 换货单号：
        viewHolder.tv_return_goods_order_total_price_tip.setText("实付：");
        viewHolder.return_order_list_item_line_layout.setVisibility(View.VISIBLE);
        viewHolder.return_order_list_item_bottom_layout.setVisibility(View.VISIBLE);
        ExchangeReturnOrderListOrderBean returnOrderListOrderInfo;
        // The position is read only when the list has entries.
        if (mReturnOrderListOrderInfos != null && mReturnOrderListOrderInfos.size() > 0) {
            returnOrderListOrderInfo = mReturnOrderListOrderInfos.get(position);
            // For a null order, nothing below runs and the recycled row keeps the values of
            // whatever order it last showed.
            if (returnOrderListOrderInfo != null) {
                // For example, a total of 3 goods gives "共3件商品". The order price below gets a ¥
                // prefix after AndroidUtil.numberFormat.
                viewHolder.tv_return_goods_order_total_count.setText("共"
                        + returnOrderListOrderInfo.getTotalGoodsNum() + "件商品");
                viewHolder.tv_return_goods_order_total_price.setText("¥"
                        + AndroidUtil.numberFormat(returnOrderListOrderInfo.getOrderPrice()));
                viewHolder.tv_return_goods_ordersn_value.setText(returnOrderListOrderInfo.getOrderSn());
                viewHolder.tv_return_goods_status.setText(AndroidUtil.getReturnListStatus(
                        returnOrderListOrderInfo.getStatus(),false,false));
                // Only the first goods entry is shown. With no goods, the goods views keep their
                // recycled values.
                if (returnOrderListOrderInfo.getGoodsMobileList() != null
                        && !returnOrderListOrderInfo.getGoodsMobileList().isEmpty()) {
                    ExchangeGoodsInfo returnOrderListGoodsInfo = returnOrderListOrderInfo.getGoodsMobileList()
                            .get(0);
                    if (returnOrderListGoodsInfo != null) {
                        String imgUrl = returnOrderListGoodsInfo.getGoodsUrl();
                        // 100dp is converted to pixels and then adjusted by
                        // getSmallGoodsPicWidthFix. That one value is used as both width and
                        // height, so the requested picture is square.
                        int px = AndroidUtil.dip2px(context, 100);
                        int widthFix = AndroidUtil.getSmallGoodsPicWidthFix(px);
                        // When no sized URL can be built (null), the default picture is loaded
                        // instead through a Glide request made from the activity.
                        if(ImageUrlUtil.getImgUrl(imgUrl, widthFix+"", widthFix + "", context) !=null){
                            imgUrl = ImageUrlUtil.getImgUrl(imgUrl, widthFix+"", widthFix + "", context);
                            GlideUtils.loadImage(requestManager, imgUrl, viewHolder.iv_return_good_pic,
                                    R.mipmap.default_image);
                        }else {
                            Glide.with(context).load(R.mipmap.default_image).into(viewHolder.iv_return_good_pic);
                        }
                        viewHolder.tv_return_goods_goods_sn.setText(returnOrderListGoodsInfo.getGoodsSn());
                        viewHolder.tv_return_gooods_goods_name.setText(returnOrderListGoodsInfo.getGoodsName());
                        viewHolder.tv_return_goods_color.setText(returnOrderListGoodsInfo.getGoodsColor());
                        viewHolder.tv_return_goods_size.setText(returnOrderListGoodsInfo.getGoodsSize());
                        viewHolder.tv_return_gooods_goods_price.setText("¥"
                                + AndroidUtil.numberFormat(returnOrderListGoodsInfo.getSettlementPrice()));
                        // The quantity is shown as "X" plus the count, for example "X2" for two
                        // pieces.
                        viewHolder.tv_return_gooods_goods_num.setText("X"
                                + returnOrderListGoodsInfo.getGoodsNum());
                    }
                }
            }
        } else {
            convertView = null;
        }
        return convertView;
    }

    /**
     * One holder per inflated row, caching its child views for reuse.
     */
    class ViewHolder {

        TextView tv_return_goods_ordersn;
        TextView tv_return_goods_ordersn_value;
        TextView tv_return_goods_status;
        View return_order_list_item_line_layout;
        ImageView iv_return_good_pic;
        TextView tv_return_gooods_goods_name;
        TextView tv_return_goods_goods_sn;
        TextView tv_return_goods_color;
        TextView tv_return_goods_size;
        TextView tv_return_gooods_goods_price;
        TextView tv_return_gooods_goods_num;
        TextView tv_return_goods_order_total_count;
        TextView tv_return_goods_order_total_price;
        TextView tv_return_goods_order_total_price_tip;
        LinearLayout return_order_list_item_bottom_layout;
    }

}
