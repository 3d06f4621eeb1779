/*
 * Lists parent categories, each as a row whose title collapses or expands a nested grid of its
 * subcategories. Each bind builds a fresh SearchFilterGoodsCateItemAdapter for the row's Subs
 * children. Every child adapter is given the same QueryBuilder and listener, so a subcategory tap
 * in any row writes into one shared query. update swaps the whole category list.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ListItemGoodsfilterListBinding;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.Subs;
import com.mireno.activity.ui.listener.OnFilterSelectListener;

import java.util.List;

public class SearchFilterGoodsCateAdapter extends BaseRecyclerAdapter<Subs, SearchFilterGoodsCateAdapter.FilterItemViewHolder> {
    private OnFilterSelectListener onFilterSelectListener;
    private QueryBuilder query;

    public SearchFilterGoodsCateAdapter(Context context, List<Subs> subs, QueryBuilder query, OnFilterSelectListener onFilterSelectListener) {
        super(subs);
        this.onFilterSelectListener = onFilterSelectListener;
        this.query = query;
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_goodsfilter_list, parent, false));
    }

    public void update(List<Subs> subs) {
        resetList(subs);
    }

    @Override
    public void onBindViewHolder(FilterItemViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    public class FilterItemViewHolder extends BaseViewHolder<Subs, ListItemGoodsfilterListBinding> {

        /**
         * Open state belongs to the holder, not to the Subs item. setData resets it and the grid
         * visibility to closed.
         */
        private boolean isOpen = false;

        /**
         * Text size and dp-based padding do not depend on the item, so they are set once per
         * holder here rather than on every bind.
         */
        public FilterItemViewHolder(ListItemGoodsfilterListBinding binding) {
            super(binding);
            binding.tvTitle.setTextSize(12);
            binding.tvTitle.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        }

        @Override
        public void setData(Subs subs) {
            super.setData(subs);
            // The child adapter is rebuilt on each bind so a recycled holder never shows the
            // previous row's subcategories.
            SearchFilterGoodsCateItemAdapter subGoodsCateItemAdapter = new SearchFilterGoodsCateItemAdapter(subs.getSubs(), query, onFilterSelectListener);
            binding.griview.setAdapter(subGoodsCateItemAdapter);
            binding.tvTitle.setText(subs.getCateName());
            isOpen = false;
            binding.imgArrow.setVisibility(View.VISIBLE);
            binding.griview.setVisibility(View.GONE);
            // The listener is replaced on each bind. It flips the holder's isOpen and shows either
            // the arrow or the grid, never both.
            binding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOpen = !isOpen;
                    if (isOpen) {
                        binding.imgArrow.setVisibility(View.GONE);
                        binding.griview.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgArrow.setVisibility(View.VISIBLE);
                        binding.griview.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


}
