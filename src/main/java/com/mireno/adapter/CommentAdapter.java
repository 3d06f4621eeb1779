/*
 * A ListView adapter for product reviews that keeps its own list. Callers append to the list with
 * addCurrentCollectionList, remove entries with cleanCurrentOrderList or empty it with cleanAll,
 * and each of these refreshes the view. getView reuses recycled rows through a ViewHolder stored
 * as the view's tag. It then fills in the reviewer's name, member level, review text, time, star
 * rating, colour and size from the ProductDetailComment at that position. The review time arrives
 * as a string of seconds since the epoch and is shown as local text in the form "yyyy-MM-dd
 * HH:mm:ss".
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.UIDataUtil;
import com.mireno.view.CircleImageView;
import com.mireno.view.NoClickRatingBar;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.product.ProductDetailComment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private List<ProductDetailComment> list;
    private Context context;
    /** 装载 list 的Layout */
    private LayoutInflater inflater;

    public CommentAdapter(Context context) {
        this.context = context;
        // The adapter owns this list, and callers' lists are only copied into it, never kept.
        list = new ArrayList<ProductDetailComment>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends in the given order and keeps duplicates; the view refreshes straight away.
     */
    public void addCurrentCollectionList(List<ProductDetailComment> currentCommentList) {
        if (list == null) {
            list = new ArrayList<ProductDetailComment>();
        }
        list.addAll(currentCommentList);
        this.notifyDataSetChanged();
    }

    /**
     * removeAll drops every element equal to any element of the argument, so each copy of a
     * repeated review is removed, not just one.
     */
    public void cleanCurrentOrderList(List<ProductDetailComment> currentCommentList) {
        list.removeAll(currentCommentList);
        this.notifyDataSetChanged();
    }

    public void cleanAll() {
        list.clear();
        this.notifyDataSetChanged();
    }

    public int getCount() {
        // getCount and getItem both treat a null list as empty.
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SimpleDateFormat")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Views are inflated and looked up only when there is no recycled row; later rows
            // reuse the holder from the tag and skip findViewById.
            convertView = inflater.inflate(R.layout.activity_goods_comment_item, null);
            holder = new ViewHolder();
            holder.iv_comment_user_icon = convertView.findViewById(R.id.iv_comment_user_icon);
            holder.userName = (TextView) convertView.findViewById(R.id.userName);
            holder.userLevel = (TextView) convertView.findViewById(R.id.userLevel);
            holder.commentTime = (TextView) convertView.findViewById(R.id.comment_time);
            holder.ratingBar = (NoClickRatingBar) convertView.findViewById(R.id.myRatingBar);
            holder.commentDetail = (TextView) convertView.findViewById(R.id.comment_detail);
            holder.comment_color = (TextView) convertView.findViewById(R.id.comment_color);
            holder.comment_size = (TextView) convertView.findViewById(R.id.comment_size);
            holder.comment_item_divide = convertView.findViewById(R.id.comment_item_divide);
            // The divider is made visible once, when the row is created, and stays that way on
            // reuse.
            holder.comment_item_divide.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductDetailComment productDetailComment = list.get(position);
        // A null entry is skipped, and the row keeps whatever it showed before.
        if (productDetailComment != null) {
            String userName = productDetailComment.getUid();//用户名
            holder.userName.setText(userName);
            // updateLevel receives the avatar view as well as the level and returns the label
            // text; a blank label falls back to "普通会员".
            String userLevel = UIDataUtil.updateLevel(productDetailComment.getUserLevel(), holder.iv_comment_user_icon);//用户等级
            holder.userLevel.setText(StringUtils.isBlank(userLevel) ? "普通会员" : userLevel);//用户等级
            holder.commentDetail.setText(productDetailComment.getComments());//评价详情
            String addTime = productDetailComment.getAddTime();//添加时间
            Date date = new Date();
            // A new formatter is built on each bind with no Locale given, which the SuppressLint
            // covers, and it uses the device's default time zone.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (addTime != null) {
                try {
                    // The stored value is in seconds, so it is multiplied by 1000: "60" becomes
                    // 60000 ms. A null or unparseable value falls back to the current time.
                    date = new Date(Long.parseLong(addTime) * 1000);
                } catch (Exception ex) {
                    date = new Date();
                }
            }
            addTime = df.format(date);
            holder.commentTime.setText(addTime);//添加时间
            // The satisfaction value is used directly as the number of stars shown.
            holder.ratingBar.setCurrentStarCount(productDetailComment.getSatisfaction());//满意度
            holder.comment_color.setText(productDetailComment.getColorName());//颜色
            holder.comment_size.setText(productDetailComment.getSizeName());//尺码
        }
        return convertView;
    }

    /**
     * Cached child views of one review row, so scrolling does not look them up again.
     */
    private class ViewHolder {
        /** 评价人头像 */
        public CircleImageView iv_comment_user_icon;
        /** 评价人昵称 */
        public TextView userName;
        /** 评价人等级 */
        public TextView userLevel;
        /** 评价时间 */
        public TextView commentTime;
        /** 星级判断好评差评 */
        public NoClickRatingBar ratingBar;
        /** 评价内容 */
        public TextView commentDetail;
        /** 商品颜色 */
        public TextView comment_color;
        /** 商品尺码 */
        public TextView comment_size;
        /** 分割线 */
        public View comment_item_divide;
    }
}
