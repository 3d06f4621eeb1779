/*
 * Turns a list of MCardCoupon entries into rows of the my_red_packet_list_item layout for an
 * Android list. Callers append, remove or clear entries through three methods, and each one calls
 * notifyDataSetChanged so the list redraws. getView reuses rows through a ViewHolder kept as the
 * view tag. It fills each row from the coupon at that position: the amount, the minimum-spend
 * text, the validity range and a brand label.
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.UIDataUtil;
import com.talnetra.bg.bean.member.MCardCoupon;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseSparseArrays") public class MyRedPacketAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Backing list. The constructor creates it empty and it is otherwise changed in place, so the
     * null checks are only a fallback.
     */
    private List<MCardCoupon> list;

    public MyRedPacketAdapter(Activity context) {
        this.context = context;
        list=new ArrayList<>();
    }

    /**
     * Appends after the existing entries and keeps duplicates. The argument must not be null
     * because addAll is called on it.
     */
    public void addCurrentCollectionList(List<MCardCoupon> currentCouponList) {
        if (null == list) {
            list = new ArrayList<>();
        }
        list.addAll(currentCouponList);
        notifyDataSetChanged();
    }

    /**
     * Removes every entry that equals any coupon in the argument. An empty argument changes
     * nothing, but the list still redraws.
     */
    public void cleanCurrentOrderList(List<MCardCoupon> currentCouponList) {
        list.removeAll(currentCouponList);
        notifyDataSetChanged();
    }

    public void cleanAll() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (null == list) ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the slot, not the coupon, so it shifts when earlier entries are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.my_red_packet_list_item, null);
            holder = new ViewHolder();
            holder.cardMoney = (TextView) convertView
                    .findViewById(R.id.bonus_amount);
            holder.cardLimitMoney = (TextView) convertView
                    .findViewById(R.id.bonus_tips);
            holder.timeDuration = (TextView) convertView
                    .findViewById(R.id.bonus_avilable_date);
            holder.brandName = (TextView) convertView
                    .findViewById(R.id.bonus_brand);
            // Keeping the holder as the tag lets a recycled row skip the four findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MCardCoupon bonus = null;
        // A position past the end leaves a recycled row showing whatever text it had before.
        if (position < list.size())
            bonus = list.get(position);
        if (null != bonus) {
            String effectDate = bonus.getEffectDateStr();
            String expireDate = bonus.getExpireTimeStr();
            // Both date strings need at least ten characters. Dashes become dots and only the
            // first ten characters are kept, so a yyyy-MM-dd HH:mm value shows as yyyy.MM.dd.
            holder.timeDuration.setText(effectDate.replace('-', '.').substring(0, 10) +
                    "-" + expireDate.replace('-', '.').substring(0, 10));

            // 优惠面额
            String cardMoney = bonus.getCardMoney().toString();
            // Drops the last two characters of the amount's text, so "5000" shows as ¥50. Text
            // shorter than two characters makes delete throw.
            StringBuilder sbCardMoney = new StringBuilder(cardMoney).delete(cardMoney.length() - 2, cardMoney.length());
            holder.cardMoney.setText("¥" + sbCardMoney.toString());
            // 满支付额
            if (bonus.getCardLimitMoney() != null) {
                String cardLimitMoney = bonus.getCardLimitMoney().toString().trim();
                // Same trimming as the amount, applied after whitespace is cut. A null limit skips
                // this and blanks the text instead.
                StringBuilder sbCardLimitMoney = new StringBuilder(cardLimitMoney).delete(cardLimitMoney.length() - 2, cardLimitMoney.length());
                holder.cardLimitMoney.setText("满" + sbCardLimitMoney + "使用");
            } else {
                holder.cardLimitMoney.setText("");
            }
            String brandCode = bonus.getBrandCode();
            // An empty brand code selects the store-wide label. The code must not be null, or
            // equals throws.
            if (brandCode.equals("")) {
                holder.brandName.setText("全场可用");
            } else {
                String brandName = UIDataUtil.getBrandName(brandCode, context);
                // A code the lookup cannot resolve falls back to the single-item label.
                if (brandName == null) {
                    holder.brandName.setText("单品可用");
                } else {
                    holder.brandName.setText(brandName);
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView brandName;
        TextView cardMoney;
        TextView cardLimitMoney;
        TextView timeDuration;
    }


}
