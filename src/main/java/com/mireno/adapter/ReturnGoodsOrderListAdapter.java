/*
 * Fills rows of the listview_item_return_goods layout from return-order beans. Each row shows the
 * return number, a status string from AndroidUtil.getReturnListStatus, and the total goods count
 * and price. It also shows the picture, number, name, color, size, settlement price and quantity
 * of the order's first goods entry. The adapter holds the caller's list by reference: setList
 * replaces it, while clearAll and addCurrentPageData change it in place, so a paged screen can
 * clear and then append pages; each of these calls ends with notifyDataSetChanged. Pictures load
 * through one Glide RequestManager built in the constructor from the fragment's activity.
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
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.ReturnOrderListGoodsInfo;
import com.talnetra.bg.bean.order.ReturnOrderListOrderBean;

import java.util.List;

@SuppressLint("UseSparseArrays")
public class ReturnGoodsOrderListAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Built once from the fragment's activity, so every image load in getView goes through the
     * same request manager.
     */
    private RequestManager requestManager;

    private List<ReturnOrderListOrderBean> mReturnOrderListOrderInfos;

    /**
     * fragment.getActivity() must be non-null here, so the fragment has to be attached when the
     * adapter is built; the context argument is used only for inflating rows and sizing images.
     */
    public ReturnGoodsOrderListAdapter(Fragment fragment, Activity context,
            List<ReturnOrderListOrderBean> returnOrderListOrderInfoList) {
        this.context = context;
        mReturnOrderListOrderInfos = returnOrderListOrderInfoList;
        requestManager = Glide.with(fragment.getActivity());
    }

    public void setList(List<ReturnOrderListOrderBean> returnOrderListOrderInfoList) {
        mReturnOrderListOrderInfos = returnOrderListOrderInfoList;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so changes made through it show in the adapter after the next
     * notifyDataSetChanged.
     */
    public List<ReturnOrderListOrderBean> getList() {
        return mReturnOrderListOrderInfos;
    }

    /**
     * Empties the held list in place, which is also the list the caller passed in; the list must
     * be non-null and must support clear.
     */
    public void clearAll() {
        mReturnOrderListOrderInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the held list in place, so rows accumulate across calls until clearAll or
     * setList.
     */
    public void addCurrentPageData(List<ReturnOrderListOrderBean> currentPageData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // A ViewHolder is built only for newly inflated rows; recycled rows get theirs back
            // from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_return_goods, null);

            holder = new ViewHolder();
            holder.tv_return_goods_ordersn = (TextView) convertView.findViewById(R.id.tv_return_goods_ordersn);
            holder.tv_return_goods_ordersn_value = (TextView) convertView
                    .findViewById(R.id.tv_return_goods_ordersn_value);
            holder.tv_return_goods_goods_sn = (TextView) convertView.findViewById(R.id.tv_return_goods_goods_sn);
            holder.tv_return_goods_status = (TextView) convertView.findViewById(R.id.tv_return_goods_status);
            holder.iv_return_good_pic = (ImageView) convertView.findViewById(R.id.iv_return_good_pic);
            holder.tv_return_gooods_goods_name = (TextView) convertView.findViewById(R.id.tv_return_gooods_goods_name);
            holder.tv_return_goods_color = (TextView) convertView.findViewById(R.id.tv_return_goods_color);
            holder.tv_return_goods_size = (TextView) convertView.findViewById(R.id.tv_return_goods_size);
            holder.tv_return_goods_order_total_count = (TextView) convertView
                    .findViewById(R.id.tv_return_goods_order_total_count);
            holder.return_order_list_item_line_layout = convertView
                    .findViewById(R.id.return_order_list_item_line_layout);
            holder.return_order_list_item_bottom_layout = (LinearLayout) convertView
                    .findViewById(R.id.return_order_list_item_bottom_layout);
            holder.tv_return_goods_order_total_count = (TextView) convertView
                    .findViewById(R.id.tv_return_goods_order_total_count);
            holder.tv_return_goods_order_total_price = (TextView) convertView
                    .findViewById(R.id.tv_return_goods_order_total_price);

            holder.tv_return_gooods_goods_price = (TextView) convertView
                    .findViewById(R.id.tv_return_gooods_goods_price);
            holder.tv_return_gooods_goods_num = (TextView) convertView
                    .findViewById(R.id.tv_return_gooods_goods_num);

            // 保存ViewHolder
            convertView.setTag(holder);

        } else {
            // 取出ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }

        // The label, divider and bottom layout are reset on every bind, so a recycled row always
        // shows them.
        holder.tv_return_goods_ordersn.setText("退货单号：");

        holder.return_order_list_item_line_layout.setVisibility(View.VISIBLE);
        holder.return_order_list_item_bottom_layout.setVisibility(View.VISIBLE);

        if (mReturnOrderListOrderInfos != null && mReturnOrderListOrderInfos.size() > 0) {

            ReturnOrderListOrderBean returnOrderListOrderInfo = mReturnOrderListOrderInfos.get(position);

            if (returnOrderListOrderInfo != null) {
                // The count is wrapped in text, so 3 goods gives "共3件商品"; both totals come from
                // the order, not from the goods entry shown.
                holder.tv_return_goods_order_total_count.setText("共" + returnOrderListOrderInfo.getTotalGoodsNum()
                        + "件商品");
                // Both this order total and the goods settlement price below pass through
                // AndroidUtil.numberFormat before the ¥ sign is added.
                holder.tv_return_goods_order_total_price.setText("¥"
                        + AndroidUtil.numberFormat(returnOrderListOrderInfo.getTotalPrice()));
                holder.tv_return_goods_ordersn_value.setText(returnOrderListOrderInfo.getReturnSn());
                // 退货状态
                holder.tv_return_goods_status.setText(AndroidUtil.getReturnListStatus(
                        returnOrderListOrderInfo.getStatus(), false, false));

                // 商品列表
                if (returnOrderListOrderInfo.getGoodsMobileList() != null
                        && !returnOrderListOrderInfo.getGoodsMobileList().isEmpty()) {

                    // Only the first goods entry is shown.
                    ReturnOrderListGoodsInfo returnOrderListGoodsInfo = returnOrderListOrderInfo.getGoodsMobileList()
                            .get(0);

                    if (returnOrderListGoodsInfo != null) {
                        // 图片
                        String imageUrl = returnOrderListGoodsInfo.getGoodsUrl();
                        // The picture is requested square: 100dp is converted to pixels, adjusted
                        // by AndroidUtil.getSmallGoodsPicWidthFix, and that one value is passed as
                        // both width and height to ImageUrlUtil.getImgUrl.
                        int imgSize = AndroidUtil.dip2px(context, 100);
                        int widthFix = AndroidUtil.getSmallGoodsPicWidthFix(imgSize);
                        if (StringUtils.isNotBlank(imageUrl)) {
                            // If ImageUrlUtil.getImgUrl yields null for this URL, the raw goods
                            // URL is loaded instead.
                            if (ImageUrlUtil.getImgUrl(imageUrl, widthFix + "", widthFix + "", context) != null) {
                                imageUrl = ImageUrlUtil.getImgUrl(imageUrl, widthFix + "", widthFix + "", context);
                            } else {
                                imageUrl = returnOrderListGoodsInfo.getGoodsUrl();
                            }
                            GlideUtils.loadImage(requestManager, imageUrl, holder.iv_return_good_pic,
                                    R.mipmap.default_image_square);
                        } else {
                            // A blank URL still loads an image, the default_image resource, so a
                            // recycled row does not keep the previous order's picture.
                            requestManager.load(R.mipmap.default_image).into(holder.iv_return_good_pic);
                        }

                        holder.tv_return_goods_goods_sn.setText(returnOrderListGoodsInfo.getGoodsSn());
                        holder.tv_return_gooods_goods_name.setText(returnOrderListGoodsInfo.getGoodsName());
                        holder.tv_return_goods_color.setText(returnOrderListGoodsInfo.getGoodsColor());
                        holder.tv_return_goods_size.setText(returnOrderListGoodsInfo.getGoodsSize());
                        holder.tv_return_gooods_goods_price.setText("¥"
                                + AndroidUtil.numberFormat(returnOrderListGoodsInfo.getSettlementPrice()));
                        // The quantity gets an X prefix, so 2 becomes "X2".
                        holder.tv_return_gooods_goods_num.setText("X" + returnOrderListGoodsInfo.getGoodsNum());

                    }

                }

            }

        } else {

            convertView = null;

        }
        return convertView;

    }

    /**
     * Holds the row's views, found once at inflation and kept in the view's tag.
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
        View return_order_list_item_line_layout;
        LinearLayout return_order_list_item_bottom_layout;

        TextView tv_return_goods_order_total_price;
        TextView tv_return_gooods_goods_price;
        TextView tv_return_gooods_goods_num;

    }

}
