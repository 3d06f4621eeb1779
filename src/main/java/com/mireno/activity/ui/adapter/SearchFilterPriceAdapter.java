/*
 * Lists price ranges for a filter and keeps at most one chosen. initSelected seeds codeList from
 * the query's current range and reports that range to OnItemSelect. Taps replace or clear the
 * chosen code, and update writes it back with setPriceRange when the filter code is "price", then
 * hands the query to OnFilterSelectListener. update(SubFilter, QueryBuilder) rebinds the adapter
 * to a new filter and query.
 */
package com.mireno.activity.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemFilterPriceBinding;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.ui.listener.OnFilterSelectListener;

import java.util.ArrayList;

public class SearchFilterPriceAdapter extends BaseRecyclerAdapter<SubFilterValue, SearchFilterPriceAdapter.FilterPriceViewHodler> {
    private SubFilter subFilter;
    private ArrayList<String> codeList = new ArrayList<>();
    private QueryBuilder query;
    private OnFilterSelectListener onFilterSelectListener;
    private OnItemSelect onItemSelect;


    /**
     * subFilter must be non-null, since its values are read before any field is set; onItemSelect
     * may be null.
     */
    public SearchFilterPriceAdapter(SubFilter subFilter, OnItemSelect onItemSelect, QueryBuilder query, OnFilterSelectListener onFilterSelectListener) {
        super(subFilter.getValues());
        this.subFilter = subFilter;
        this.onItemSelect = onItemSelect;
        this.query = query;
        this.onFilterSelectListener = onFilterSelectListener;
        initSelected();
    }


    /**
     * Clears first so a rebind from update(SubFilter, QueryBuilder) drops the old choice. The
     * range goes to onItemSelect even when empty or null, but only a non-empty range becomes the
     * selected code.
     */
    private void initSelected() {
        codeList.clear();
        String priceRange=query.getPriceRange();

        if (onItemSelect != null) {
            onItemSelect.select(priceRange);
        }

        if (!StringUtils.isEmpty(priceRange)) {
            codeList.add(priceRange);
        }
    }

    /**
     * codeList holds zero or one code here, so the first entry is the whole selection. For any
     * filter code other than "price" the query is left unchanged, but the listener is still
     * called.
     */
    private void update() {
        String code = "";
        if (codeList.size() > 0) {
            code = codeList.get(0);
        } else {
            code = "";
        }
        switch (subFilter.getCode()) {
            case "price":
                query.setPriceRange(code);
                break;
        }
        onFilterSelectListener.select(query);
    }

    public void update(SubFilter subFilter, QueryBuilder query) {
        this.subFilter = subFilter;
        this.query = query;
        // Runs before resetList so the holders bound by the refresh already see the new selection.
        initSelected();
        resetList(subFilter.getValues());
    }

    @Override
    public FilterPriceViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterPriceViewHodler(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter_price, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterPriceViewHodler holder, int position) {
        holder.setData(list.get(position));
    }

    class FilterPriceViewHodler extends BaseViewHolder<SubFilterValue, ItemFilterPriceBinding> {

        public FilterPriceViewHodler(ItemFilterPriceBinding binding) {
            super(binding);
        }

        @Override
        public void setData(SubFilterValue subFilterValue) {
            super.setData(subFilterValue);
            // The range text comes from the value's code, which is also what gets matched and
            // stored. When a name is present, it is shown beside the range joined with the
            // tv_choise string.
            binding.tvPrice.setText(subFilterValue.getCode());
            binding.tvPercent.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(subFilterValue.getName())) {
                binding.tvPercent.setText(TextUtils.concat(subFilterValue.getName(), context.getResources().getString(R.string.tv_choise)));
                binding.tvPercent.setVisibility(View.VISIBLE);
            }
            if (codeList.size() > 0 && codeList.contains(subFilterValue.getCode())) {
                binding.clBg.setBackground(context.getResources().getDrawable(R.drawable.bg_item_filter_selected));
            } else {
                binding.clBg.setBackground(context.getResources().getDrawable(R.drawable.bg_item_filter_unselect));
            }
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the chosen range clears it, and a tap on any other range replaces
                    // it, so at most one code is ever held.
                    if (codeList.contains(subFilterValue.getCode())) {
                        codeList.clear();
                    } else {
                        codeList.clear();
                        codeList.add(subFilterValue.getCode());
                    }
                    update();
                }
            });
        }
    }

    public interface OnItemSelect {
        public void select(String priceRange);
    }
}
