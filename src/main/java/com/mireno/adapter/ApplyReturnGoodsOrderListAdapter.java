/*
 * Fills a ListView of return-request goods, one row per ApplyReturnOrderListGoodsInfo: order
 * number, a status label, the goods image, code, name, colour, size, price and quantity. The list
 * can be swapped with setList, emptied with clearAll or extended page by page with
 * addCurrentPageData, and each of these refreshes the view. Rows are reused through a ViewHolder
 * stored as the view's tag. Images load through a Glide RequestManager bound to the fragment's
 * activity, at a fixed small-picture width.
 */
package com.mireno.adapter;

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
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.ApplyReturnOrderListGoodsInfo;

import java.util.List;

public class ApplyReturnGoodsOrderListAdapter extends BaseAdapter {
    private RequestManager requestManager;
    private Activity context;
    private List<ApplyReturnOrderListGoodsInfo> mReturnOrderListGoodsInfoList;

    /**
     * Glide is bound to fragment.getActivity(), while inflation uses the context argument; the
     * list is kept as given, not copied.
     */
    public ApplyReturnGoodsOrderListAdapter(Fragment fragment, Activity context, List<ApplyReturnOrderListGoodsInfo> returnOrderListGoodsInfoList) {
        this.context = context;
        mReturnOrderListGoodsInfoList = returnOrderListGoodsInfoList;
        requestManager = Glide.with(fragment.getActivity());
    }

    /**
     * Replaces the reference only, so later clearAll and addCurrentPageData calls act on this new
     * list.
     */
    public void setList(List<ApplyReturnOrderListGoodsInfo> returnOrderListGoodsInfoList) {
        mReturnOrderListGoodsInfoList = returnOrderListGoodsInfoList;
        notifyDataSetChanged();
    }

    public List<ApplyReturnOrderListGoodsInfo> getList() {
        return mReturnOrderListGoodsInfoList;
    }


    /**
     * clearAll and addCurrentPageData change the held list in place, so they need a non-null,
     * modifiable list, and they also change the caller's list because it is the same object.
     */
    public void clearAll() {
        mReturnOrderListGoodsInfoList.clear();
        notifyDataSetChanged();
    }

    public void addCurrentPageData(List<ApplyReturnOrderListGoodsInfo> currentPageData) {
        mReturnOrderListGoodsInfoList.addAll(currentPageData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row.
        return mReturnOrderListGoodsInfoList != null ? mReturnOrderListGoodsInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mReturnOrderListGoodsInfoList != null ? mReturnOrderListGoodsInfoList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is passed in for reuse; a reused view brings its
        // holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_return_goods, null);
            holder = new ViewHolder();

            holder.tv_return_goods_ordersn = (TextView) convertView.findViewById(R.id.tv_return_goods_ordersn);
            holder.tv_return_goods_ordersn_value = (TextView) convertView.findViewById(R.id.tv_return_goods_ordersn_value);
            holder.tv_return_goods_goods_sn = (TextView) convertView.findViewById(R.id.tv_return_goods_goods_sn);
            holder.tv_return_goods_status = (TextView) convertView.findViewById(R.id.tv_return_goods_status);

            holder.iv_return_good_pic = (ImageView) convertView.findViewById(R.id.iv_return_good_pic);
            holder.tv_return_gooods_goods_name = (TextView) convertView.findViewById(R.id.tv_return_gooods_goods_name);
            holder.tv_return_goods_color = (TextView) convertView.findViewById(R.id.tv_return_goods_color);
            holder.tv_return_goods_size = (TextView) convertView.findViewById(R.id.tv_return_goods_size);


            holder.tv_return_goods_order_total_count = (TextView) convertView.findViewById(R.id.tv_return_goods_order_total_count);
            holder.return_order_list_item_line_layout = convertView.findViewById(R.id.return_order_list_item_line_layout);
            holder.return_order_list_item_bottom_layout = (LinearLayout) convertView.findViewById(R.id.return_order_list_item_bottom_layout);
            holder.tv_return_goods_order_total_count = (TextView) convertView.findViewById(R.id.tv_return_goods_order_total_count);

            holder.tv_return_gooods_goods_price = (TextView) convertView.findViewById(R.id.tv_return_gooods_goods_price);
            holder.tv_return_gooods_goods_num = (TextView) convertView.findViewById(R.id.tv_return_gooods_goods_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The order-number label is set again on every bind.
        holder.tv_return_goods_ordersn.setText("订单号：");

        // The divider and bottom sections are hidden on every row, including reused ones.
        holder.return_order_list_item_line_layout.setVisibility(View.GONE);
        holder.return_order_list_item_bottom_layout.setVisibility(View.GONE);

        ApplyReturnOrderListGoodsInfo returnOrderListGoodsInfo = mReturnOrderListGoodsInfoList.get(position);

        // For a null entry the row keeps whatever its reused views last showed.
        if (returnOrderListGoodsInfo != null) {
            holder.tv_return_goods_ordersn_value.setText(returnOrderListGoodsInfo.getOrderSn());
            holder.tv_return_goods_status.setText(getStatus(returnOrderListGoodsInfo.getStatus()));

            // 100 dp is converted to pixels and then adjusted by getSmallGoodsPicWidthFix; the
            // result is passed as both width and height when the image URL is built.
            int px = AndroidUtil.dip2px(context, 100.0F);
            int smallGoodsPicWidthFix = AndroidUtil.getSmallGoodsPicWidthFix(px);
            String url = returnOrderListGoodsInfo.getGoodsImgUrl();
            // When getImgUrl returns null the original url is kept. A blank url is replaced by a
            // resource URI for R.mipmap.default_image_square, which is also the placeholder handed to
            // loadImage.
            if (StringUtils.isNotBlank(url)) {
                if (ImageUrlUtil.getImgUrl(url, "" + smallGoodsPicWidthFix, "" + smallGoodsPicWidthFix, context) != null) {
                    url = ImageUrlUtil.getImgUrl(url, "" + smallGoodsPicWidthFix, "" + smallGoodsPicWidthFix, context);
                } else {
                    url = returnOrderListGoodsInfo.getGoodsImgUrl();
                }
            } else {
                url = "android.resource://" + context.getPackageName() + "/" + R.mipmap.default_image_square;
            }
            GlideUtils.loadImage(requestManager, url, holder.iv_return_good_pic, R.mipmap.default_image_square);
            holder.tv_return_goods_goods_sn.setText(returnOrderListGoodsInfo.getGoodsSn());
            holder.tv_return_gooods_goods_name.setText(returnOrderListGoodsInfo.getGoodsName());
            holder.tv_return_goods_color.setText(returnOrderListGoodsInfo.getGoodsColor());
            holder.tv_return_goods_size.setText(returnOrderListGoodsInfo.getGoodsSize());
            // The price is shown with a yuan sign through numberFormat, and the quantity as "X"
            // plus the count, for example "X2".
            holder.tv_return_gooods_goods_price.setText("¥" + AndroidUtil.numberFormat(returnOrderListGoodsInfo.getGoodsPrice()));
            holder.tv_return_gooods_goods_num.setText("X" + returnOrderListGoodsInfo.getGoodsNum());
        }
        return convertView;
    }

    /**
     * Maps a status code to a label: 0 cancelled, 1 awaiting contact, 2 completed, 3 pending. Any
     * other code returns an empty string, which leaves the status text blank.
     */
    private String getStatus(int status) {
        String statusString = "";
        switch (status) {
            case 0:
                statusString = "已取消";
                break;
            case 1:
                statusString = "待联系";
                break;
            case 2:
                statusString = "已完成";
                break;
            case 3:
                statusString = "待处理";
                break;

        }
        return statusString;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated and reused on every later
     * bind.
     */
    class ViewHolder {
        TextView tv_return_goods_ordersn;
        TextView tv_return_goods_ordersn_value;

        TextView tv_return_goods_goods_sn;
        TextView tv_return_goods_status;


        ImageView iv_return_good_pic;
        TextView tv_return_gooods_goods_name;
        TextView tv_return_goods_color;
        TextView tv_return_goods_size;


        TextView tv_return_goods_order_total_count;
        TextView tv_return_goods_order_total_price;
        TextView tv_return_gooods_goods_price;
        TextView tv_return_gooods_goods_num;
        View return_order_list_item_line_layout;
        LinearLayout return_order_list_item_bottom_layout;
    }
}
