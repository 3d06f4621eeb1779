/*
 * A ListView adapter for the goods lines of an order detail screen, using the view-holder pattern
 * with the holder stored as the row view's tag. The constructor derives a status string from the
 * OrderInfo once, and getView compares it with fixed Chinese status strings to choose whether a
 * row shows an after-sale button or a return/exchange status. The button starts
 * ApplyForDrawbackActivity or DrawBackChooseActivity with order and SKU fields in a Bundle. Each
 * row also shows a gift or prize flag by extension code, the transaction price, a resized
 * thumbnail loaded through Glide, the quantity, an HTML-rendered name, and colour and size.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.activity.order.ApplyForDrawbackActivity;
import com.mireno.activity.order.DrawBackChooseActivity;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.OrderGoodsInfo;
import com.talnetra.bg.bean.order.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情adapter
 *
 */
public class OrderDetailAdapter extends AbBaseAdapter {

    /**
     * The rows shown; getCount, getItem and getView all read this reference, and setList only
     * swaps it without redrawing the list.
     */
    private List<OrderGoodsInfo> list = new ArrayList<>();
    private Activity context;
    /**
     * Computed once in the constructor by AndroidUtil.getStatus, so later changes to the order are
     * not reflected until a new adapter is made.
     */
    private String mOrderStatus;

    /**
     * Supplies consignee, mobile and order number to the after-sale intents; when null, those
     * extras are left out.
     */
    private OrderInfo mOrderInfo;

    /**
     * Built from the application context, so image requests are not bound to the activity's
     * lifecycle.
     */
    private RequestManager requestManager;

    /**
     * The same list is handed to the base class and kept here.
     */
    public OrderDetailAdapter(Activity context, List<OrderGoodsInfo> list, OrderInfo orderInfo) {
        super(context, list);
        this.context = context;
        this.list = list;
        mOrderStatus = AndroidUtil.getStatus(orderInfo);
        mOrderInfo = orderInfo;
        requestManager = Glide.with(context.getApplicationContext());
    }

    public List<OrderGoodsInfo> getList() {
        return list;
    }

    public void setList(List<OrderGoodsInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, without a null check.
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            // Inflated with no parent, so the root's layout_* attributes from XML are not resolved
            // against the ListView.
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.order_detail_child, null);

            holder = new ViewHolder();
            holder.flag = (TextView) convertView.findViewById(R.id.flag);
            holder.goodImg = (ImageView) convertView.findViewById(R.id.goodImg);
            holder.goodsName = (TextView) convertView.findViewById(R.id.goodName);
            holder.color = (TextView) convertView.findViewById(R.id.color);
            holder.size = (TextView) convertView.findViewById(R.id.size);
            holder.goodsPrice = (TextView) convertView.findViewById(R.id.goodPrice);
            holder.line = convertView.findViewById(R.id.line);
            holder.goodsNum = (TextView) convertView.findViewById(R.id.goodsNum);
            holder.rl_order_detail_return_apply = (RelativeLayout) convertView.findViewById(R.id.rl_order_detail_return_apply);
            holder.order_detail_goods_return_apply = (TextView) convertView.findViewById(R.id.order_detail_goods_return_apply);
            holder.order_detail_goods_return_status = (TextView) convertView.findViewById(R.id.order_detail_goods_return_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The top divider is hidden only on the first row.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // Rows bind only when this entry is non-null; a null entry leaves the view as it was last
        // bound.
        final OrderGoodsInfo orderGoodsInfo = list.get(position);
        //退货状态
        if (orderGoodsInfo != null) {
            // The after-sale area is reset to INVISIBLE first, keeping its space; only the two
            // status branches below make it visible again.
            holder.rl_order_detail_return_apply.setVisibility(View.INVISIBLE);
            final int goodStatus = orderGoodsInfo.getReturnGoodsStatus();
            // For a received order, goodStatus 0 offers "申请退货", 1 to 4 show a red, right-aligned
            // status text, and any other value hides both views.
            if (mOrderStatus.equals("确认收货")) {
                holder.rl_order_detail_return_apply.setVisibility(View.VISIBLE);
                if (goodStatus == 0) {
                    holder.order_detail_goods_return_apply.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setVisibility(View.GONE);
                    holder.order_detail_goods_return_apply.setText("申请退货");
                    // A new listener is set on each bind and captures this row's final
                    // orderGoodsInfo, so a recycled row opens the right goods.
                    holder.order_detail_goods_return_apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ApplyForDrawbackActivity.class);
                            Bundle mBundle = new Bundle();
                            // The consignee, mobile, order number, SKU and quantity extras are
                            // added only when order info exists.
                            if (mOrderInfo != null) {
                                mBundle.putCharSequence("consignee", mOrderInfo.getConsignee());      //用户姓名
                                mBundle.putCharSequence("mobile", mOrderInfo.getDecipheringMobile());              //手机号码
                                mBundle.putCharSequence("orderSn", mOrderInfo.getOrderSn());  //订单号
                                mBundle.putCharSequence("sku", orderGoodsInfo.getSkuSn());
                                mBundle.putCharSequence("goodsCount", orderGoodsInfo.getGoodsNumber());
                            }
                            // Put whether or not order info exists, so the started screen always
                            // receives applyForType.
                            mBundle.putInt("applyForType", 2);                               //申请退换货
                            intent.putExtras(mBundle);
                            context.startActivity(intent);
                        }
                    });
                } else if (goodStatus == 1) {  //退货中
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setText("退货中");
                    holder.order_detail_goods_return_status.setBackgroundResource(R.color.white);
                    holder.order_detail_goods_return_status.setGravity(Gravity.RIGHT);
                    holder.order_detail_goods_return_status.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (goodStatus == 2) {  //换货中
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setText("换货中");
                    holder.order_detail_goods_return_status.setBackgroundResource(R.color.white);
                    holder.order_detail_goods_return_status.setGravity(Gravity.RIGHT);
                    holder.order_detail_goods_return_status.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (goodStatus == 3) {  //退货审核完成
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setText("退货审核完成");
                    holder.order_detail_goods_return_status.setBackgroundResource(R.color.white);
                    holder.order_detail_goods_return_status.setGravity(Gravity.RIGHT);
                    holder.order_detail_goods_return_status.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (goodStatus == 4) {  // 换货审核完成
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setText("换货审核完成");
                    holder.order_detail_goods_return_status.setBackgroundResource(R.color.white);
                    holder.order_detail_goods_return_status.setGravity(Gravity.RIGHT);
                    holder.order_detail_goods_return_status.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.GONE);
                }

            } else if (mOrderStatus.equals("评价") || mOrderStatus.equals("已评价")) {
                holder.rl_order_detail_return_apply.setVisibility(View.VISIBLE);
                if (goodStatus == 0) {  // 申请售后
                    holder.order_detail_goods_return_apply.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setVisibility(View.GONE);
                    holder.order_detail_goods_return_apply.setText("申请售后");
                    holder.order_detail_goods_return_apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, DrawBackChooseActivity.class);
                            Bundle mBundle = new Bundle();
                            if (mOrderInfo != null) {
                                mBundle.putString("consignee", mOrderInfo.getConsignee());      //用户姓名
                                mBundle.putString("mobile", mOrderInfo.getDecipheringMobile());              //手机号码
                                mBundle.putString("orderSn", mOrderInfo.getOrderSn());  //订单号
                                mBundle.putString("sku", orderGoodsInfo.getSkuSn());
                                mBundle.putString("goodsCount", orderGoodsInfo.getGoodsNumber());
                            }
                            // Unlike the received-order branch, no applyForType extra is added
                            // here.
                            intent.putExtras(mBundle);
                            context.startActivity(intent);
                        }
                    });
                } else if (goodStatus == 1) {  //退货中
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setText("退货中");
                    holder.order_detail_goods_return_status.setBackgroundResource(R.color.white);
                    holder.order_detail_goods_return_status.setGravity(Gravity.RIGHT);
                    holder.order_detail_goods_return_status.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (goodStatus == 2) {          //换货中
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setText("换货中");
                    holder.order_detail_goods_return_status.setBackgroundResource(R.color.white);
                    holder.order_detail_goods_return_status.setGravity(Gravity.RIGHT);
                    holder.order_detail_goods_return_status.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (goodStatus == 3) {          //退货审核完成
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setText("退货审核完成");
                    holder.order_detail_goods_return_status.setBackgroundResource(R.color.white);
                    holder.order_detail_goods_return_status.setGravity(Gravity.RIGHT);
                    holder.order_detail_goods_return_status.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (goodStatus == 4) {          //换货审核完成
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.VISIBLE);
                    holder.order_detail_goods_return_status.setText("换货审核完成");
                    holder.order_detail_goods_return_status.setBackgroundResource(R.color.white);
                    holder.order_detail_goods_return_status.setGravity(Gravity.RIGHT);
                    holder.order_detail_goods_return_status.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.order_detail_goods_return_apply.setVisibility(View.GONE);
                    holder.order_detail_goods_return_status.setVisibility(View.GONE);
                }

            }

            // The extension code picks the flag: "gift" shows "换购" when the price is above zero
            // and "赠品" otherwise, "prize" shows "奖品", and anything else hides the flag.
            String extensionCode = orderGoodsInfo.getExtensionCode();
            // Each branch below writes the price text again from the same transaction price, so
            // the final text always equals "¥ " plus the formatted value.
            holder.goodsPrice.setText("¥ " + AndroidUtil.numberFormat(orderGoodsInfo.getTransactionPrice().floatValue()));
            if ("gift".equals(extensionCode)) {
                holder.flag.setVisibility(View.VISIBLE);
                // An alpha of 200 out of 255 leaves the flag background about 78% opaque.
                holder.flag.getBackground().setAlpha(200);
                Float price = orderGoodsInfo.getTransactionPrice();
                // The Float is unboxed here, so a price of 19.0 gives "换购" and 0.0 gives "赠品".
                if (price > 0) {
                    holder.flag.setText("换购");
                } else {
                    holder.flag.setText("赠品");
                }
                holder.goodsPrice.setText("¥ " + AndroidUtil.numberFormat(price.floatValue()));
            } else  if ("prize".equals(extensionCode)) {
                holder.flag.setVisibility(View.VISIBLE);
                holder.flag.getBackground().setAlpha(200);
                Float price = orderGoodsInfo.getTransactionPrice();
                holder.flag.setText("奖品");
                holder.goodsPrice.setText("¥ " + AndroidUtil.numberFormat(price.floatValue()));
            }else {
                holder.flag.setVisibility(View.GONE);
                holder.goodsPrice.setText("¥ " + AndroidUtil.numberFormat(orderGoodsInfo.getTransactionPrice().floatValue()));
            }

            // The thumbnail is sized as on the confirmation list: 100dp converted to pixels,
            // adjusted, and used as both width and height.
            int screenGoodsPicW = AndroidUtil.dip2px(context, 100);
            int smallGoodsPicWidthFix = AndroidUtil.getSmallGoodsPicWidthFix(screenGoodsPicW);
            String url = orderGoodsInfo.getImgUrl();
            if (StringUtils.isNotBlank(url)) {
                // Uses the resized URL when one is returned, otherwise the raw image URL.
                if (ImageUrlUtil.getImgUrl(url, smallGoodsPicWidthFix + "", smallGoodsPicWidthFix + "", mContext)!= null) {
                    url = ImageUrlUtil.getImgUrl(url, smallGoodsPicWidthFix + "", smallGoodsPicWidthFix + "", mContext);
                }else {
                    url =orderGoodsInfo.getImgUrl();
                }
                GlideUtils.loadImage(requestManager, url, holder.goodImg, R.mipmap.default_image);
            } else {
                // A blank URL skips the request and shows the default image.
                requestManager.load(R.mipmap.default_image).into(holder.goodImg);
            }
            holder.goodsNum.setText("X" +orderGoodsInfo.getGoodsNumber());
            // The name goes through Html.fromHtml, so markup and entities in it are rendered; a
            // blank name shows empty text.
            holder.goodsName.setText(StringUtils.isNotBlank(orderGoodsInfo.getGoodsName()) ? Html.fromHtml(orderGoodsInfo.getGoodsName()) : "");
            holder.color.setText(StringUtils.isNotBlank(orderGoodsInfo.getGoodsColorName()) ? orderGoodsInfo.getGoodsColorName() : "");
            holder.size.setText(StringUtils.isNotBlank(orderGoodsInfo.getGoodsSizeName()) ? orderGoodsInfo.getGoodsSizeName() : "");
        }
        return convertView;
    }

    /**
     * Returns null; rows come from the overridden getView.
     */
    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Caches the row's looked-up views so a recycled row is bound without calling findViewById
     * again.
     */
    static class ViewHolder {
        ImageView goodImg;
        TextView flag;
        TextView goodsName;
        TextView color;
        TextView size;
        TextView goodsPrice;
        TextView goodsNum;
        View line;

        //退货状态
        RelativeLayout rl_order_detail_return_apply;
        /**
         * The after-sale button; it is visible only while goodStatus is 0.
         */
        TextView order_detail_goods_return_apply;
        /**
         * The red status text shown for goodStatus values 1 to 4.
         */
        TextView order_detail_goods_return_status;
    }

}
