/*
 * Shows the people who have joined a bargain: avatar, nickname, how long ago they joined and how
 * much they cut. The adapter keeps its own list. update replaces its contents, loadMore appends to
 * them, and both redraw the whole list.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.databinding.ItemBargainBinding;
import com.mireno.activity.ui.entity.BargainJoinListBean;
import com.mireno.activity.util.DateUtils;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class BargainDetailAdapter extends RecyclerView.Adapter<BargainDetailAdapter.ViewHolder> {

    /**
     * Never null; callers' lists are copied in, so later changes to them do not reach the adapter.
     */
    private List<BargainJoinListBean> listBeans;

    public BargainDetailAdapter() {
        listBeans = new ArrayList<>();
    }

    public BargainDetailAdapter(List<BargainJoinListBean> bargainListBean) {
        listBeans = new ArrayList<>();
        if (bargainListBean != null && bargainListBean.size() > 0) {
            listBeans.addAll(bargainListBean);
        }
    }

    @NonNull
    @Override
    public BargainDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemBargainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_bargain, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BargainDetailAdapter.ViewHolder viewHolder, int position) {
        viewHolder.setData(listBeans.get(position));
    }

    /**
     * A null or empty argument leaves the adapter empty and still redraws it.
     */
    public void update(List<BargainJoinListBean> bargainListBean) {
        listBeans.clear();
        if (bargainListBean != null && bargainListBean.size() > 0) {
            listBeans.addAll(bargainListBean);
        }
        notifyDataSetChanged();
    }

    public void loadMore(List<BargainJoinListBean> bargainListBean) {
        // A null or empty page is ignored without a redraw.
        if (bargainListBean != null && bargainListBean.size() > 0) {
            listBeans.addAll(bargainListBean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBargainBinding binding;
        private Context context;
        private BargainJoinListBean bean;

        ViewHolder(ItemBargainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        /**
         * Binds one joiner. The age text is picked from the time since the join's millisecond
         * timestamp; for example, 1500000 ms (25 minutes) is past the first threshold but below
         * the second, so ten_minute is shown.
         */
        public void setData(BargainJoinListBean bean) {
            Glide.with(context)
                    .load(bean.getAvatarUrl())
                    .placeholder(R.mipmap.avatar_vip)
                    .into(binding.imgHead);
            binding.tvName.setText(bean.getNickName());

            long differentTime = System.currentTimeMillis() - Long.valueOf(bean.getTime());
            // The thresholds are in milliseconds: 60 * 10000 is 10 minutes, 3 * 60 * 10000 is 30
            // minutes and 6 * 60 * 10000 is an hour.
            if (differentTime < 60 * 10000) {
                binding.tvTime.setText(R.string.time_moment);
            } else if (differentTime < 3 * 60 * 10000) {
                binding.tvTime.setText(R.string.ten_minute);
            } else if (differentTime < 6 * 60 * 10000) {
                binding.tvTime.setText(R.string.thirty_minute);
            } else {
                // From an hour onward, DateUtils formats the difference itself.
                binding.tvTime.setText(DateUtils.dateDiffFormatHour(differentTime));
            }

            // A non-numeric bargain price clears tvCutPrice instead of failing the bind.
            try {
                binding.tvCutPrice.setText(context.getResources()
                        .getString(R.string.cut_money, NumberUtil.cutZeroformat(Double.valueOf(bean.getBargainPrice()))));
            } catch (Exception ignored) {
                binding.tvCutPrice.setText("");
            }
        }
    }

    private String getNameStr(String serverName) {
        String nameStr = "";
        if (!StringUtils.isEmpty(serverName)) {
            nameStr = serverName;
            if (serverName.length() > 3) {
                nameStr = "**" + serverName.substring(2);
            } else if (serverName.length() > 1) {
                nameStr = "*" + serverName.substring(1);
            }
        }
        return nameStr;
    }
}
